/*
 * Builds a single shared list of fourteen sign-up prompts the first time the class is initialized,
 * one for each action that needs an account, such as reading, rating, reviewing, liking or
 * following. Each entry is a BlockInfo whose message has its surrounding newlines trimmed before
 * it is stored. Every entry uses the same title except subscribe and follow_user_or_author, which
 * share a second title. The list is created once and held in a static field, and nothing here
 * rebuilds or refreshes it.
 */
package app.account;

import java.util.ArrayList;

import kotlin.text.StringsKt;

/**
 * The class has no instance state, so callers read OnboardingBlocks.blocks directly and never need
 * an object of this type.
 */
public abstract class OnboardingBlocks {
    // Sign-up prompts shown for actions that need an account
    public static final ArrayList blocks;
    static {
        // Each entry's id equals its position in this array, 0 through 13, and every stepName is
        // distinct. Inserting an entry mid-array shifts the position of every later entry, so
        // their ids would need renumbering to keep that match. Every message literal starts and
        // ends with a newline and goes through StringsKt.trim and then toString. New entries should follow
        // the same form.
        BlockInfo[] elements = new BlockInfo[]{
                new BlockInfo("download_and_read", 0, "أنشئ حساباً مجانياً على رفوف 😍", StringsKt.trim("\nلتبدأ فوراً في قراءة الكتب المجانية.\nواختر ما يناسبك من باقات الاشتراك لتفتح عالماً بلا حدود يحتوى على أكثر من 21 ألف كتاب من مختلف التصنيفات.\n").toString()),
                new BlockInfo("add_books_to_library", 1, "أنشئ حساباً مجانياً على رفوف 😍", StringsKt.trim("\nلتتمكن من إضافة الكتب إلى قائمتك.\nواختر ما يناسبك من باقات الاشتراك لتفتح عالماً بلا حدود يحتوى على أكثر من 21 ألف كتاب من مختلف التصنيفات.\n").toString()),
                new BlockInfo("add_abjjadyat", 2, "أنشئ حساباً مجانياً على رفوف 😍", StringsKt.trim("\nحتى تتمكن من إضافة رفوفية\nهناك المزيد في انتظارك لتكتشفه.\nانضم الآن لأكثر من مليون قارئ عربي يستمتعون بتجربتنا المختلفة.\n").toString()),
                new BlockInfo("add_rate", 3, "أنشئ حساباً مجانياً على رفوف 😍", StringsKt.trim("\nحتى تتمكن من إضافة تقيمك\nهناك المزيد في انتظارك لتكتشفه.\nانضم الآن لأكثر من مليون قارئ عربي يستمتعون بتجربتنا المختلفة.\n").toString()),
                new BlockInfo("add_review", 4, "أنشئ حساباً مجانياً على رفوف 😍", StringsKt.trim("\nحتى تتمكن من إضافة مراجعتك\nهناك المزيد في انتظارك لتكتشفه.\nانضم الآن لأكثر من مليون قارئ عربي يستمتعون بتجربتنا المختلفة.\n").toString()),
                new BlockInfo("add_quote", 5, "أنشئ حساباً مجانياً على رفوف 😍", StringsKt.trim("\nحتى تتمكن من إضافة اقتباس\nهناك المزيد في انتظارك لتكتشفه.\nانضم الآن لأكثر من مليون قارئ عربي يستمتعون بتجربتنا المختلفة.\n").toString()),
                new BlockInfo("add_comment", 6, "أنشئ حساباً مجانياً على رفوف 😍", StringsKt.trim("\nحتى تتمكن من إضافة تعليق\nهناك المزيد في انتظارك لتكتشفه.\nانضم الآن لأكثر من مليون قارئ عربي يستمتعون بتجربتنا المختلفة.\n").toString()),
                new BlockInfo("add_like", 7, "أنشئ حساباً مجانياً على رفوف 😍", StringsKt.trim("\nحتى تتمكن من إضافة إعجاب\nهناك المزيد في انتظارك لتكتشفه.\nانضم الآن لأكثر من مليون قارئ عربي يستمتعون بتجربتنا المختلفة.\n").toString()),
                new BlockInfo("subscribe", 8, "انضم لأكثر من مليون قارئ عربي 😍", StringsKt.trim("\nأنشئ حساباً مجانياً على رفوف، ثم اختر بعدها ما يناسبك من باقات الاشتراك.\nوافتح عالماً بلا حدود يحتوى على أكثر من 21 ألف كتاب من مختلف التصنيفات.\n").toString()),
                new BlockInfo("follow_user_or_author", 9, "انضم لأكثر من مليون قارئ عربي 😍", StringsKt.trim("\nحتى تتمكن من المتابعة\nهناك المزيد في انتظارك لتكتشفه.\nانضم الآن لأكثر من مليون قارئ عربي يستمتعون بتجربتنا المختلفة.\n").toString()),
                new BlockInfo("edit_profile", 10, "أنشئ حساباً مجانياً على رفوف 😍", StringsKt.trim("\nحتى تتمكن من تعديل ملفك الشخصى.\nهناك المزيد في انتظارك لتكتشفه.\nانضم الآن لأكثر من مليون قارئ عربي يستمتعون بتجربتنا المختلفة.\n").toString()),
                new BlockInfo("edit_account", 11, "أنشئ حساباً مجانياً على رفوف 😍", StringsKt.trim("\nحتى تتمكن من تعديل إعدادات حسابك.\nهناك المزيد في انتظارك لتكتشفه.\nانضم الآن لأكثر من مليون قارئ عربي يستمتعون بتجربتنا المختلفة.\n").toString()),
                new BlockInfo("connect_account", 12, "أنشئ حساباً مجانياً على رفوف 😍", StringsKt.trim("\nحتى تتمكن من ربط حسابك مع مواقع التواصل.\nهناك المزيد في انتظارك لتكتشفه.\nانضم الآن لأكثر من مليون قارئ عربي يستمتعون بتجربتنا المختلفة.\n").toString()),
                new BlockInfo("reading_goal", 13, "أنشئ حساباً مجانياً على رفوف 😍", StringsKt.trim("\nأنشئ حساباً مجانياً على رفوف لتضيف أهدافك للقراءة!\n").toString())
        };

        // arrayListOf copies the array into a mutable ArrayList. Because ids match positions,
        // blocks.get(8) returns the subscribe entry and blocks.get(13) returns reading_goal. The
        // field is a raw ArrayList shared by every reader, so elements come back as Object and
        // must be cast to BlockInfo. Any add, remove or reorder by one caller changes the list
        // that all other callers see and can break the id-to-position match.
        blocks = kotlin.collections.CollectionsKt.arrayListOf(elements);
    }
}
