/*
 * Binds the book details screen. The constructor maps ten view slots and turns the about, actions,
 * reviews and quote sections into their own binding objects through static helpers, then passes
 * them and the other views to LoadingContentBinding. Each helper returns null for an absent
 * section, but throws NullPointerException naming the first required child it cannot find. The
 * binding held in challengesItem is treated as a child: invalidateAll() marks it and this binding
 * dirty, executeBindings() clears its own flags and runs the child's bindings, and
 * hasPendingBindings() reports pending work from either. mDirtyFlags is read and written only
 * under synchronized(this).
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.databinding.ViewDataBinding;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.bellador.book.AboutBookItemView;
import com.bellador.app.ui.custom_view.bellador.book.BookQuoteLayoutView;
import com.bellador.app.ui.custom_view.other.LoadingHelperView;

import app.book.views.QuoteContentViews;
import app.book.views.ReviewItemViews;

public final class BookDetailsBinding extends LoadingContentBinding {
   /**
    * Ten slots, matching the count passed to mapBindings; the single entry set in the static block
    * ties the layout_book_header include, found under the view at slot 1, to slot 8.
    */
   public static final IncludedLayouts sIncludes = new IncludedLayouts(10);
   /**
    * Only slots 3 to 7 and 9 are found by resource ID; slots 0, 1 and 2 are not in this map, and
    * slot 8 comes from sIncludes.
    */
   public static final SparseIntArray sViewsWithIds;
   /**
    * Starts as -1 so every bit reads as dirty until the constructor's invalidateAll() replaces it
    * with 2.
    */
   public long mDirtyFlags = -1L;

   static {
      String[] includeNames = {"layout_book_header"};
      // The include sits inside the view at slot 1, its binding goes to slot 8, and it is inflated
      // from layout_book_header; the name, index and layout arrays line up entry by entry.
      sIncludes.setIncludes(1, includeNames, new int[]{8}, new int[]{R.layout.layout_book_header});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.book_actions, 3);
      sViewsWithIds.put(R.id.book_about, 4);
      sViewsWithIds.put(R.id.book_reviews_section, 5);
      sViewsWithIds.put(R.id.layout_book_quote, 6);
      sViewsWithIds.put(R.id.miniPlayerView, 7);
      sViewsWithIds.put(R.id.loadingView, 9);
   }

   public BookDetailsBinding(@NonNull View root) {
      // mapBindings fills a ten-element array from the view tree; a slot whose view is absent
      // stays null, and the helpers below turn that into a null sub-binding rather than an error.
      this(root, mapBindings(root, 10, sIncludes, sViewsWithIds));
   }

   private BookDetailsBinding(View root, Object[] bindings) {
      // The four bind helpers run while this argument list is evaluated, before the superclass
      // constructor. A section that is present but lacks a required child therefore throws, and no
      // binding is created. The mini player in slot 7 is converted only when present; otherwise
      // null is passed.
      super(null, root, bindBookAbout(bindings[4]), bindBookActions(bindings[3]), (FrameLayout)bindings[0],
            (BookHeaderBinding)bindings[8], bindBookReviews(bindings[5]), bindBookQuote(bindings[6]),
            (LoadingHelperView)bindings[9], bindings[7] != null ? ReadingCardBinding.bindMiniPlayer((View)bindings[7]) : null);
      this.loadingContainer.setTag(null);
      // challengesItem is read back after the superclass constructor has run; when it is non-null
      // it is registered as a binding contained in this one.
      ViewDataBinding header = this.challengesItem;
      if (header != null) {
         setContainedBinding(header);
      }

      ((LinearLayout)bindings[1]).setTag(null);
      ((LinearLayout)bindings[2]).setTag(null);
      this.setRootTag(root);
      // Called last because it calls into challengesItem and schedules the first executeBindings()
      // pass, so every field must already be set.
      this.invalidateAll();
   }

   // Binds the "about" section, failing when one of its required child views is missing.
   private static AboutBookBinding bindBookAbout(Object bookAbout) {
      // An absent section slot is not an error; the constructor passes the null on to the
      // superclass.
      if (bookAbout == null) {
         return null;
      }
      View aboutView = (View)bookAbout;
      // missingId always holds the ID about to be checked and is advanced just before each lookup,
      // so a failed check falls through to the throw with that ID still set.
      int missingId = R.id.book_about_breadcrumbs;
      // Breadcrumbs, description, frame and layout only have to exist; their lookup results are
      // not kept.
      if ((TextView)com.bumptech.glide.e_2.A(R.id.book_about_breadcrumbs, aboutView) != null) {
         missingId = R.id.book_about_empty_text;
         TextView emptyText = (TextView)com.bumptech.glide.e_2.A(R.id.book_about_empty_text, aboutView);
         if (emptyText != null) {
            missingId = R.id.book_description;
            if ((TextView)com.bumptech.glide.e_2.A(R.id.book_description, aboutView) != null) {
               missingId = R.id.frame_about_book;
               if ((FrameLayout)com.bumptech.glide.e_2.A(R.id.frame_about_book, aboutView) != null) {
                  missingId = R.id.layout_book_about;
                  if ((LinearLayout)com.bumptech.glide.e_2.A(R.id.layout_book_about, aboutView) != null) {
                     missingId = R.id.layout_empty_book_aboutaa;
                     FrameLayout emptyLayout = (FrameLayout)com.bumptech.glide.e_2.A(R.id.layout_empty_book_aboutaa, aboutView);
                     if (emptyLayout != null) {
                        // Only the root, cast to AboutBookItemView, the empty text and the empty
                        // layout are kept in the result.
                        return new AboutBookBinding((AboutBookItemView)aboutView, emptyText, emptyLayout);
                     }
                  }
               }
            }
         }
      }
      // Example: breadcrumbs and empty text are found but the description is not, so missingId is
      // book_description and the message ends with that view's full resource name.
      String resourceName = aboutView.getResources().getResourceName(missingId);
      // Thrown from inside the constructor's argument list, so it propagates out of the public
      // constructor.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   // Binds the book action buttons, failing when one of them is missing.
   private static LayoutViews bindBookActions(Object bookActions) {
      if (bookActions == null) {
         return null;
      }
      View actionsView = (View)bookActions;
      // Checks five buttons in a fixed order (add_quote, add_rate, add_review, add_to_my_readings,
      // share_book) and reports the first one absent; all five are kept in the result.
      int missingId = R.id.add_quote;
      TextView addQuote = (TextView)com.bumptech.glide.e_2.A(R.id.add_quote, actionsView);
      if (addQuote != null) {
         missingId = R.id.add_rate;
         TextView addRate = (TextView)com.bumptech.glide.e_2.A(R.id.add_rate, actionsView);
         if (addRate != null) {
            missingId = R.id.add_review;
            TextView addReview = (TextView)com.bumptech.glide.e_2.A(R.id.add_review, actionsView);
            if (addReview != null) {
               missingId = R.id.add_to_my_readings;
               TextView addToMyReadings = (TextView)com.bumptech.glide.e_2.A(R.id.add_to_my_readings, actionsView);
               if (addToMyReadings != null) {
                  missingId = R.id.share_book;
                  TextView shareBook = (TextView)com.bumptech.glide.e_2.A(R.id.share_book, actionsView);
                  if (shareBook != null) {
                     // The section root must be a LinearLayout; any other type fails here with
                     // ClassCastException rather than with the missing-view exception.
                     return new LayoutViews((LinearLayout)actionsView, addQuote, addRate, addReview, addToMyReadings, shareBook);
                  }
               }
            }
         }
      }
      String resourceName = actionsView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   // Binds the reviews section, including its two review item includes.
   private static BookProgressItemBinding bindBookReviews(Object bookReviews) {
      if (bookReviews == null) {
         return null;
      }
      View reviewsView = (View)bookReviews;
      // Unlike the two helpers above, missingId is set in the else branch after a failed check; if
      // the count itself is missing, it keeps this first value.
      int missingId = R.id.book_reviews_count;
      TextView reviewsCount = (TextView)com.bumptech.glide.e_2.A(R.id.book_reviews_count, reviewsView);
      if (reviewsCount != null) {
         // The root is cast before any child check, so a root that is not a LinearLayout fails
         // with ClassCastException even when children are also missing.
         LinearLayout reviewsLayout = (LinearLayout)reviewsView;
         if ((LinearLayout)com.bumptech.glide.e_2.A(R.id.layout_book_reviews_content, reviewsView) != null) {
            if ((FrameLayout)com.bumptech.glide.e_2.A(R.id.layout_book_reviews_empty, reviewsView) != null) {
               // The content and empty layouts only have to exist. Each review item view is passed
               // to ReviewItemViews.bind before the next check, and those results are not kept.
               View firstReview = com.bumptech.glide.e_2.A(R.id.layout_item_book_review1, reviewsView);
               if (firstReview != null) {
                  ReviewItemViews.bind(firstReview);
                  View secondReview = com.bumptech.glide.e_2.A(R.id.layout_item_book_review2, reviewsView);
                  if (secondReview != null) {
                     ReviewItemViews.bind(secondReview);
                     if ((TextView)com.bumptech.glide.e_2.A(R.id.show_more_reviews, reviewsView) != null) {
                        // The result keeps only the section root and the count text;
                        // show_more_reviews is the last view checked.
                        return new BookProgressItemBinding(reviewsLayout, reviewsCount);
                     }
                     // Reached when both review items were found and bound but show_more_reviews
                     // is absent.
                     missingId = R.id.show_more_reviews;
                  } else {
                     missingId = R.id.layout_item_book_review2;
                  }
               } else {
                  missingId = R.id.layout_item_book_review1;
               }
            } else {
               missingId = R.id.layout_book_reviews_empty;
            }
         } else {
            missingId = R.id.layout_book_reviews_content;
         }
      }
      String resourceName = reviewsView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   // Binds the quote section; a missing view inside the quote content is reported against that content view.
   private static SimilarBooksBinding bindBookQuote(Object bookQuote) {
      if (bookQuote == null) {
         return null;
      }
      View quoteView = (View)bookQuote;
      // Two trackers are used: missingId for children of the section view and missingContentId for
      // children of the quote content view. Which one is reported depends on where the failure
      // happens.
      int missingId = R.id.book_quotes_count;
      TextView quotesCount = (TextView)com.bumptech.glide.e_2.A(R.id.book_quotes_count, quoteView);
      // The labelled block lets a failure after the content checks leave the nested ifs and reach
      // the section-level throw at the end, skipping the content-level throw.
      checkQuote: {
         if (quotesCount != null) {
            missingId = R.id.layout_book_quote_content;
            View content = com.bumptech.glide.e_2.A(R.id.layout_book_quote_content, quoteView);
            if (content != null) {
               // Fourteen views inside the content view are checked in order, from the like toggle
               // to the time text. The divider and time IDs come from com.onesignal.R; the rest
               // come from the app's R class.
               int missingContentId = R.id.BookQuoteLayoutView_like;
               if ((AppCompatToggleButton)com.bumptech.glide.e_2.A(R.id.BookQuoteLayoutView_like, content) != null) {
                  missingContentId = R.id.BookQuoteLayoutView_quote;
                  if ((TextView)com.bumptech.glide.e_2.A(R.id.BookQuoteLayoutView_quote, content) != null) {
                     missingContentId = R.id.BookQuoteLayoutView_sharesCount;
                     if ((AppCompatToggleButton)com.bumptech.glide.e_2.A(R.id.BookQuoteLayoutView_sharesCount, content) != null) {
                        missingContentId = R.id.author_image;
                        if ((ImageView)com.bumptech.glide.e_2.A(R.id.author_image, content) != null) {
                           missingContentId = R.id.author_name;
                           if ((TextView)com.bumptech.glide.e_2.A(R.id.author_name, content) != null) {
                              missingContentId = R.id.book_name;
                              if ((TextView)com.bumptech.glide.e_2.A(R.id.book_name, content) != null) {
                                 // The content root must be a BookQuoteLayoutView; this cast runs
                                 // only after the first six content checks pass.
                                 BookQuoteLayoutView quoteLayout = (BookQuoteLayoutView)content;
                                 missingContentId = com.onesignal.R.id.divider;
                                 if (com.bumptech.glide.e_2.A(com.onesignal.R.id.divider, content) != null) {
                                    missingContentId = R.id.include_social_actions;
                                    if ((LinearLayout)com.bumptech.glide.e_2.A(R.id.include_social_actions, content) != null) {
                                       missingContentId = R.id.more_icon;
                                       if ((ImageView)com.bumptech.glide.e_2.A(R.id.more_icon, content) != null) {
                                          missingContentId = R.id.quote_icon;
                                          if ((ImageView)com.bumptech.glide.e_2.A(R.id.quote_icon, content) != null) {
                                             missingContentId = R.id.rl;
                                             if ((RelativeLayout)com.bumptech.glide.e_2.A(R.id.rl, content) != null) {
                                                missingContentId = R.id.rl_author;
                                                if ((RelativeLayout)com.bumptech.glide.e_2.A(R.id.rl_author, content) != null) {
                                                   missingContentId = R.id.side_divider;
                                                   if (com.bumptech.glide.e_2.A(R.id.side_divider, content) != null) {
                                                      missingContentId = com.onesignal.R.id.time;
                                                      if ((TextView)com.bumptech.glide.e_2.A(com.onesignal.R.id.time, content) != null) {
                                                         // The content views are only checked for presence;
                                                         // QuoteContentViews is built with no arguments.
                                                         QuoteContentViews contentViews = new QuoteContentViews();
                                                         // From here on, failures concern children of the
                                                         // section view again, so missingId, not
                                                         // missingContentId, is advanced.
                                                         missingId = R.id.layout_book_quote_empty_frame;
                                                         FrameLayout emptyFrame = (FrameLayout)com.bumptech.glide.e_2.A(R.id.layout_book_quote_empty_frame, quoteView);
                                                         if (emptyFrame != null) {
                                                            missingId = R.id.layout_book_quote_show_more_quotes;
                                                            TextView showMoreQuotes = (TextView)com.bumptech.glide.e_2.A(R.id.layout_book_quote_show_more_quotes, quoteView);
                                                            if (showMoreQuotes != null) {
                                                               // The result keeps the section root as a
                                                               // LinearLayout, the quotes count, the content
                                                               // object, the empty frame and the show-more text.
                                                               return new SimilarBooksBinding((LinearLayout)quoteView, quotesCount, contentViews, emptyFrame, showMoreQuotes, 2);
                                                            }
                                                         }
                                                         // Reached only when the empty frame or the show-more
                                                         // text is missing. missingId already names the
                                                         // missing view, and the break skips the
                                                         // content-level throw below.
                                                         break checkQuote;
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
               // Reached when any content check fails, and the name is looked up through the
               // content view's resources. For example, a missing more_icon is reported even
               // though the count and the content view were found.
               String resourceName = content.getResources().getResourceName(missingContentId);
               throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
         }
      }
      // Reached when the count or the content view is missing, or through the break above.
      String resourceName = quoteView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         // Only this binding's flags are cleared; it has nothing of its own to apply.
         this.mDirtyFlags = 0L;
      }

      // Runs challengesItem's bindings as part of this pass.
      executeBindingsOn(this.challengesItem);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         // This binding's flags are checked under the lock; challengesItem is asked afterwards,
         // outside it, so either being dirty counts as pending.
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      if (this.challengesItem.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Sets only bit 2, the single flag this class uses.
         this.mDirtyFlags = 2L;
      }

      // The header is reset after the own flag and before requestRebind(), so both are dirty when requestRebind() runs.
      this.challengesItem.invalidateAll();
      this.requestRebind();
   }
}
