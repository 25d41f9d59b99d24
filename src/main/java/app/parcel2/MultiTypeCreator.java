/*
 * Builds one of many parcelable object types from a Parcel, with the int passed to the constructor
 * choosing the type. The same code picks the branch in both createFromParcel and newArray, and any
 * code outside 0 through 28 falls to the bundle wrapper branch. Codes 0 to 4 read values in a
 * fixed order or hand the parcel to a constructor. Every other branch loops over field records: it
 * reads an int header, switches on its low 16 bits as a field id, and keeps the value in a local
 * until the loop ends. The object is built only after the loop, so fields may arrive in any order.
 */
package app.parcel2;

import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.internal.firebase_auth_api.zzafm;
import com.google.android.gms.internal.firebase_auth_api.zzafp;
import com.google.android.gms.internal.firebase_auth_api.zzagq;
import com.google.android.gms.internal.firebase_auth_api.zzags;

import authmodel.AccountCredential;
import authmodel.BookSyncCallback;
import authmodel.ChapterSelectionJob;
import authmodel.CodeValue;
import authmodel.EmptyMarker;
import authmodel.LinkSettings;
import authmodel.MyLibraryViewModel;
import authmodel.ProfileStatView;
import authmodel.ProviderCredential;
import authmodel.ProviderSecret;
import authmodel.ProviderToken;
import authmodel.SearchHistoryViewHolder;
import authmodel.TokenValue;

import authstate.AdditionalInfo;
import authstate.FactorChallenge;
import authstate.FactorLists;
import authstate.FactorSession;
import authstate.ReplayActionTask;
import authstate.SessionUser;
import authstate.TimePair;
import authstate.UserInfoEntry;

import bundles.BundleWrapper;

import floatstate.FloatRangeState;
import floatstate.ParcelRangeState;

import links.LinkData;
import links.LinkNote;
import links.ShortLinkResult;

import nestedstate.NestedState;

import pending.PendingIntentHolder;
import pending.PendingIntentResult;

import java.util.ArrayList;

/**
 * Implements the raw Parcelable.Creator, so both methods return plain Object values and callers
 * must cast to the type their code selects; there is no per-type subclass.
 */
public final class MultiTypeCreator implements Parcelable.Creator {
    // Selects which parcelable type this creator reads and allocates.
    public final int type;

    /**
     * Any int is accepted and kept unchanged; a negative code or one above 28 is not rejected and
     * silently selects the default branch in both methods.
     */
    public MultiTypeCreator(int i) {
        this.type = i;
    }


    /**
     * Reads from the parcel's current data position, and the branch picked by type fixes the
     * format; the parcel must have been written for that same type, because the data holds no
     * marker naming the type.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Switches on the final field, so a given instance takes the same branch on every call.
        switch (this.type) {
            case 0: {
                // Code 0 reads a plain int and then a nested parcelable, in that fixed order with
                // no field ids, so the writer must emit exactly this sequence.
                SavedIdState savedIdState = new SavedIdState();
                savedIdState.savedId = parcel.readInt();
                // The nested state is loaded with this package's class loader, and the cast throws
                // ClassCastException if the parcel holds some other parcelable there.
                savedIdState.nestedState = (NestedState) parcel.readParcelable(SavedIdState.class.getClassLoader());
                return savedIdState;
            }
            case 1: {
                // The constructor gets the parcel before the reads below, so anything it consumes
                // must come first in the stream; the reads after it follow in fixed order: two
                // floats, a list, a float, then a boolean array.
                FloatRangeState rangeState = new FloatRangeState(parcel);
                rangeState.fromValue = parcel.readFloat();
                rangeState.toValue = parcel.readFloat();
                // readList appends into the list it is given and needs a non-null target, so a
                // fresh empty list is set before the call.
                rangeState.values = new ArrayList();
                parcel.readList(rangeState.values, Float.class.getClassLoader());
                rangeState.stepSize = parcel.readFloat();
                // Only the first element of the boolean array is used, so the array written must
                // hold at least one element; an empty one throws ArrayIndexOutOfBoundsException.
                rangeState.focused = parcel.createBooleanArray()[0];
                return rangeState;
            }
            case 2:
                // Codes 2 and 3 leave every read to the constructor of the built type, so this
                // class fixes nothing about their layout.
                return new ParcelRangeState(parcel);
            case 3:
                return new com.google.android.material.timepicker.g_2(parcel);
            case 4: {
                // The PendingIntent comes first and is read with the holder class's loader; a null
                // written in that slot comes back as null and is passed on as is.
                PendingIntent pendingIntent = (PendingIntent) parcel.readParcelable(PendingIntentHolder.class.getClassLoader());
                boolean flag = false;
                // Any non-zero int counts as true, so a written 1 or 2 both give true and only 0
                // gives false.
                if (parcel.readInt() != 0) {
                    flag = true;
                }
                return new PendingIntentResult(pendingIntent, flag);
            }
            case 5: {
                String field1 = null;
                String field2 = null;
                String field5 = null;
                String field4 = null;
                String field3 = null;
                String field6 = null;
                String field8 = null;
                boolean field7 = false;
                // The loop runs until the parcel's data position reaches the value f1 returned;
                // fields with no branch here leave the locals at their null or false defaults.
                int end = com.bumptech.glide.f_2.f1(parcel);
                while (parcel.dataPosition() < end) {
                    // Each field record starts with an int header, and the whole header, not just
                    // the id, is passed to the reading helper.
                    int header = parcel.readInt();
                    // Casting to char keeps only the low 16 bits, so a header of 0x00120003
                    // dispatches as id 3; the upper bits play no part in choosing the branch.
                    switch ((char) header) {
                        case 1:
                            // If an id appears twice, the later value overwrites the earlier one,
                            // because each branch simply assigns its local.
                            field1 = com.bumptech.glide.f_2.E(header, parcel);
                            break;
                        case 2:
                            field2 = com.bumptech.glide.f_2.E(header, parcel);
                            break;
                        case 3:
                            field3 = com.bumptech.glide.f_2.E(header, parcel);
                            break;
                        case 4:
                            field4 = com.bumptech.glide.f_2.E(header, parcel);
                            break;
                        case 5:
                            field5 = com.bumptech.glide.f_2.E(header, parcel);
                            break;
                        case 6:
                            field6 = com.bumptech.glide.f_2.E(header, parcel);
                            break;
                        case 7:
                            field7 = com.bumptech.glide.f_2.t0(header, parcel);
                            break;
                        // The char literal '\b' is 8, so this branch handles field id 8.
                        case '\b':
                            field8 = com.bumptech.glide.f_2.E(header, parcel);
                            break;
                        default:
                            // Any id without a branch, including 0, is handed to W0 with its
                            // header and its value is not kept.
                            com.bumptech.glide.f_2.W0(header, parcel);
                            break;
                    }
                }
                // Q receives the same end value once the loop is done; it runs only after every
                // field record has been read.
                com.bumptech.glide.f_2.Q(end, parcel);
                // The constructor argument order is not id order: ids 5, 4 and 3 go third, fourth
                // and fifth. Keep this mapping if the constructor or the ids change.
                return new UserInfoEntry(field1, field2, field5, field4, field3, field6, field7, field8);
            }
            case 6: {
                // Object fields start as null and flag as false; a field missing from the parcel
                // keeps that default in the built SessionUser.
                zzafm token = null;
                UserInfoEntry defaultInfo = null;
                String primaryId = null;
                String secondaryId = null;
                ArrayList userInfos = null;
                ArrayList nameList = null;
                String extraText = null;
                // optionalFlag is a boxed Boolean, so a parcel without id 8 leaves it null, unlike
                // flag, which falls back to false.
                Boolean optionalFlag = null;
                TimePair times = null;
                ProviderCredential credential = null;
                FactorLists factorLists = null;
                ArrayList extraTokens = null;
                boolean flag = false;
                int end = com.bumptech.glide.f_2.f1(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The char literals stand for ids: '\b' is 8, '\t' 9, '\n' 10, '\f' 12 and
                    // '\r' 13; id 11 is written as a plain number.
                    switch ((char) header) {
                        case 1:
                            token = (zzafm) com.bumptech.glide.f_2.D(parcel, header, zzafm.CREATOR);
                            break;
                        case 2:
                            defaultInfo = (UserInfoEntry) com.bumptech.glide.f_2.D(parcel, header, UserInfoEntry.CREATOR);
                            break;
                        case 3:
                            primaryId = com.bumptech.glide.f_2.E(header, parcel);
                            break;
                        case 4:
                            secondaryId = com.bumptech.glide.f_2.E(header, parcel);
                            break;
                        case 5:
                            // Each list element is read with UserInfoEntry.CREATOR, so the entries
                            // inside follow the code 5 format when that creator is built for code
                            // 5.
                            userInfos = (ArrayList) com.bumptech.glide.f_2.I(parcel, header, UserInfoEntry.CREATOR);
                            break;
                        case 6:
                            nameList = (ArrayList) com.bumptech.glide.f_2.G(header, parcel);
                            break;
                        case 7:
                            extraText = com.bumptech.glide.f_2.E(header, parcel);
                            break;
                        case '\b':
                            optionalFlag = com.bumptech.glide.f_2.u0(header, parcel);
                            break;
                        case '\t':
                            times = (TimePair) com.bumptech.glide.f_2.D(parcel, header, TimePair.CREATOR);
                            break;
                        case '\n':
                            flag = com.bumptech.glide.f_2.t0(header, parcel);
                            break;
                        case 11:
                            credential = (ProviderCredential) com.bumptech.glide.f_2.D(parcel, header, ProviderCredential.CREATOR);
                            break;
                        case '\f':
                            factorLists = (FactorLists) com.bumptech.glide.f_2.D(parcel, header, FactorLists.CREATOR);
                            break;
                        case '\r':
                            // The extra token list holds zzafp elements, read with zzafp's own
                            // creator rather than this class.
                            extraTokens = (ArrayList) com.bumptech.glide.f_2.I(parcel, header, zzafp.CREATOR);
                            break;
                        default:
                            com.bumptech.glide.f_2.W0(header, parcel);
                            break;
                    }
                }
                com.bumptech.glide.f_2.Q(end, parcel);
                // SessionUser is built empty and filled field by field after the loop, so a field
                // added to SessionUser but not set here stays at its default after reading.
                SessionUser sessionUser = new SessionUser();
                sessionUser.token = token;
                sessionUser.defaultInfo = defaultInfo;
                sessionUser.primaryId = primaryId;
                sessionUser.secondaryId = secondaryId;
                sessionUser.userInfos = userInfos;
                sessionUser.nameList = nameList;
                sessionUser.extraText = extraText;
                sessionUser.optionalFlag = optionalFlag;
                sessionUser.times = times;
                // flag is assigned apart from the id order (id 10, after times) but lands on the
                // same field whatever its position in the parcel.
                sessionUser.flag = flag;
                sessionUser.credential = credential;
                sessionUser.factorLists = factorLists;
                sessionUser.extraTokens = extraTokens;
                return sessionUser;
            }
            case 7: {
                // Both times default to 0 when their id is absent, so a missing field can't be
                // told apart from a written zero.
                long secondTime = 0;
                long firstTime = 0;
                int end = com.bumptech.glide.f_2.f1(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        firstTime = com.bumptech.glide.f_2.F0(header, parcel);
                    } else if (fieldId != 2) {
                        com.bumptech.glide.f_2.W0(header, parcel);
                    } else {
                        secondTime = com.bumptech.glide.f_2.F0(header, parcel);
                    }
                }
                com.bumptech.glide.f_2.Q(end, parcel);
                // The constructor takes the id 1 value first, then the id 2 value.
                return new TimePair(firstTime, secondTime);
            }
            case 8: {
                // Code 8 takes six ids, and constructor arguments follow id order from 1 to 6.
                ArrayList<ChapterSelectionJob> selectionJobs = null;
                FactorSession session = null;
                String text = null;
                ProviderCredential credential = null;
                SessionUser user = null;
                ArrayList<MyLibraryViewModel> libraryViewModels = null;
                int end = com.bumptech.glide.f_2.f1(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // The selection jobs are read with ChapterSelectionJob.CREATOR and the
                            // view models, under id 6, with MyLibraryViewModel.CREATOR.
                            selectionJobs = (ArrayList) com.bumptech.glide.f_2.I(parcel, header, ChapterSelectionJob.CREATOR);
                            break;
                        case 2:
                            session = (FactorSession) com.bumptech.glide.f_2.D(parcel, header, FactorSession.CREATOR);
                            break;
                        case 3:
                            text = com.bumptech.glide.f_2.E(header, parcel);
                            break;
                        case 4:
                            credential = (ProviderCredential) com.bumptech.glide.f_2.D(parcel, header, ProviderCredential.CREATOR);
                            break;
                        case 5:
                            // The nested SessionUser is read with SessionUser.CREATOR, so its
                            // inner layout follows the code 6 format when that creator is built
                            // for code 6.
                            user = (SessionUser) com.bumptech.glide.f_2.D(parcel, header, SessionUser.CREATOR);
                            break;
                        case 6:
                            libraryViewModels = (ArrayList) com.bumptech.glide.f_2.I(parcel, header, MyLibraryViewModel.CREATOR);
                            break;
                        default:
                            com.bumptech.glide.f_2.W0(header, parcel);
                            break;
                    }
                }
                com.bumptech.glide.f_2.Q(end, parcel);
                return new FactorChallenge(selectionJobs, session, text, credential, user, libraryViewModels);
            }
            case 9: {
                ArrayList<MyLibraryViewModel> libraryViewModels = null;
                String sessionKey = null;
                String pendingKey = null;
                ArrayList<ChapterSelectionJob> selectionJobs = null;
                SessionUser user = null;
                int end = com.bumptech.glide.f_2.f1(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Trace for id 4: it fails the tests for 1, 2 and 3, then `fieldId != 4` is
                    // false, so it takes the outer else and fills libraryViewModels.
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        sessionKey = com.bumptech.glide.f_2.E(header, parcel);
                    } else if (fieldId == 2) {
                        pendingKey = com.bumptech.glide.f_2.E(header, parcel);
                    } else if (fieldId == 3) {
                        selectionJobs = (ArrayList) com.bumptech.glide.f_2.I(parcel, header, ChapterSelectionJob.CREATOR);
                    } else if (fieldId != 4) {
                        // Only id 5 reaches the inner else and fills user; ids 0 and 6 or higher
                        // go to W0.
                        if (fieldId != 5) {
                            com.bumptech.glide.f_2.W0(header, parcel);
                        } else {
                            user = (SessionUser) com.bumptech.glide.f_2.D(parcel, header, SessionUser.CREATOR);
                        }
                    } else {
                        libraryViewModels = (ArrayList) com.bumptech.glide.f_2.I(parcel, header, MyLibraryViewModel.CREATOR);
                    }
                }
                com.bumptech.glide.f_2.Q(end, parcel);
                // FactorSession is filled by field assignment, not by a constructor; the view
                // models come from id 4 and the user from id 5.
                FactorSession factorSession = new FactorSession();
                factorSession.sessionKey = sessionKey;
                factorSession.pendingKey = pendingKey;
                factorSession.selectionJobs = selectionJobs;
                factorSession.libraryViewModels = libraryViewModels;
                factorSession.user = user;
                return factorSession;
            }
            case 10: {
                ArrayList<MyLibraryViewModel> libraryViewModels = null;
                ArrayList<ChapterSelectionJob> selectionJobs = null;
                int end = com.bumptech.glide.f_2.f1(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Id 1 holds the selection jobs and id 2 the view models, and the constructor
                    // takes them in that order.
                    if (fieldId == 1) {
                        selectionJobs = (ArrayList) com.bumptech.glide.f_2.I(parcel, header, ChapterSelectionJob.CREATOR);
                    } else if (fieldId != 2) {
                        com.bumptech.glide.f_2.W0(header, parcel);
                    } else {
                        libraryViewModels = (ArrayList) com.bumptech.glide.f_2.I(parcel, header, MyLibraryViewModel.CREATOR);
                    }
                }
                com.bumptech.glide.f_2.Q(end, parcel);
                return new FactorLists(selectionJobs, libraryViewModels);
            }
            case 11: {
                String field1 = null;
                String field2 = null;
                int end = com.bumptech.glide.f_2.f1(parcel);
                // field3 is declared after end is computed, but it is still set only from the id 3
                // record, and it stays false when that id is absent.
                boolean field3 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = com.bumptech.glide.f_2.E(header, parcel);
                    } else if (fieldId == 2) {
                        field2 = com.bumptech.glide.f_2.E(header, parcel);
                    } else if (fieldId != 3) {
                        com.bumptech.glide.f_2.W0(header, parcel);
                    } else {
                        field3 = com.bumptech.glide.f_2.t0(header, parcel);
                    }
                }
                com.bumptech.glide.f_2.Q(end, parcel);
                // Arguments follow id order: two strings, then the boolean.
                return new AdditionalInfo(field1, field2, field3);
            }
            case 12: {
                AdditionalInfo additionalInfo = null;
                SessionUser user = null;
                ProviderCredential credential = null;
                int end = com.bumptech.glide.f_2.f1(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        // Id 1 is the user, id 2 the additional info and id 3 the credential, each
                        // read with its own type's CREATOR.
                        user = (SessionUser) com.bumptech.glide.f_2.D(parcel, header, SessionUser.CREATOR);
                    } else if (fieldId == 2) {
                        additionalInfo = (AdditionalInfo) com.bumptech.glide.f_2.D(parcel, header, AdditionalInfo.CREATOR);
                    } else if (fieldId != 3) {
                        com.bumptech.glide.f_2.W0(header, parcel);
                    } else {
                        credential = (ProviderCredential) com.bumptech.glide.f_2.D(parcel, header, ProviderCredential.CREATOR);
                    }
                }
                com.bumptech.glide.f_2.Q(end, parcel);
                // The task is built empty and filled afterwards, so null is kept for any of the
                // three ids missing from the parcel.
                ReplayActionTask replayActionTask = new ReplayActionTask();
                replayActionTask.user = user;
                replayActionTask.additionalInfo = additionalInfo;
                replayActionTask.credential = credential;
                return replayActionTask;
            }
            case 13: {
                String field1 = null;
                int end = com.bumptech.glide.f_2.f1(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only id 1 is kept; every other id, including 0, goes to W0, and the token
                    // value stays null if id 1 is absent.
                    if ((char) header != 1) {
                        com.bumptech.glide.f_2.W0(header, parcel);
                    } else {
                        field1 = com.bumptech.glide.f_2.E(header, parcel);
                    }
                }
                com.bumptech.glide.f_2.Q(end, parcel);
                return new TokenValue(field1);
            }
            case 14: {
                String field1 = null;
                String field2 = null;
                int end = com.bumptech.glide.f_2.f1(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Id 1 is the first constructor argument and id 2 the second, so swapping the
                    // ids swaps the two strings.
                    if (fieldId == 1) {
                        field1 = com.bumptech.glide.f_2.E(header, parcel);
                    } else if (fieldId != 2) {
                        com.bumptech.glide.f_2.W0(header, parcel);
                    } else {
                        field2 = com.bumptech.glide.f_2.E(header, parcel);
                    }
                }
                com.bumptech.glide.f_2.Q(end, parcel);
                return new ProviderToken(field1, field2);
            }
            case 15: {
                String field1 = null;
                String field2 = null;
                String field4 = null;
                String field6 = null;
                int end = com.bumptech.glide.f_2.f1(parcel);
                boolean field5 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = com.bumptech.glide.f_2.E(header, parcel);
                    } else if (fieldId == 2) {
                        field2 = com.bumptech.glide.f_2.E(header, parcel);
                    } else if (fieldId != 4) {
                        if (fieldId == 5) {
                            field5 = com.bumptech.glide.f_2.t0(header, parcel);
                        } else if (fieldId != 6) {
                            com.bumptech.glide.f_2.W0(header, parcel);
                        } else {
                            field6 = com.bumptech.glide.f_2.E(header, parcel);
                        }
                    } else {
                        field4 = com.bumptech.glide.f_2.E(header, parcel);
                    }
                }
                com.bumptech.glide.f_2.Q(end, parcel);
                // Argument order differs from id order: the id 5 boolean is second, before the id
                // 2 string, then ids 4 and 6.
                return new SearchHistoryViewHolder(field1, field5, field2, field4, field6);
            }
            case 16: {
                String field1 = null;
                String field4 = null;
                String field2 = null;
                long field3 = 0;
                int end = com.bumptech.glide.f_2.f1(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = com.bumptech.glide.f_2.E(header, parcel);
                    } else if (fieldId == 2) {
                        field2 = com.bumptech.glide.f_2.E(header, parcel);
                    } else if (fieldId != 3) {
                        if (fieldId != 4) {
                            com.bumptech.glide.f_2.W0(header, parcel);
                        } else {
                            field4 = com.bumptech.glide.f_2.E(header, parcel);
                        }
                    } else {
                        // Id 3 is read as a long and defaults to 0 when absent; the constructor
                        // takes ids 1, 2, 3, 4 in that order.
                        field3 = com.bumptech.glide.f_2.F0(header, parcel);
                    }
                }
                com.bumptech.glide.f_2.Q(end, parcel);
                return new ChapterSelectionJob(field1, field2, field3, field4);
            }
            case 17: {
                String field1 = null;
                int end = com.bumptech.glide.f_2.f1(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only the id 1 string is kept; other ids are passed to W0.
                    if ((char) header != 1) {
                        com.bumptech.glide.f_2.W0(header, parcel);
                    } else {
                        field1 = com.bumptech.glide.f_2.E(header, parcel);
                    }
                }
                com.bumptech.glide.f_2.Q(end, parcel);
                return new ProfileStatView(field1);
            }
            case 18: {
                String field1 = null;
                String field2 = null;
                zzagq field4 = null;
                long field3 = 0;
                int end = com.bumptech.glide.f_2.f1(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = com.bumptech.glide.f_2.E(header, parcel);
                    } else if (fieldId == 2) {
                        field2 = com.bumptech.glide.f_2.E(header, parcel);
                    } else if (fieldId != 3) {
                        if (fieldId != 4) {
                            com.bumptech.glide.f_2.W0(header, parcel);
                        } else {
                            // Id 4 holds a zzagq read with zzagq.CREATOR; the long under id 3
                            // defaults to 0.
                            field4 = (zzagq) com.bumptech.glide.f_2.D(parcel, header, zzagq.CREATOR);
                        }
                    } else {
                        field3 = com.bumptech.glide.f_2.F0(header, parcel);
                    }
                }
                com.bumptech.glide.f_2.Q(end, parcel);
                return new MyLibraryViewModel(field1, field2, field3, field4);
            }
            case 19: {
                String field1 = null;
                String field2 = null;
                int end = com.bumptech.glide.f_2.f1(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Id 1 fills the first argument and id 2 the second; a missing id leaves that
                    // argument null.
                    if (fieldId == 1) {
                        field1 = com.bumptech.glide.f_2.E(header, parcel);
                    } else if (fieldId != 2) {
                        com.bumptech.glide.f_2.W0(header, parcel);
                    } else {
                        field2 = com.bumptech.glide.f_2.E(header, parcel);
                    }
                }
                com.bumptech.glide.f_2.Q(end, parcel);
                return new ProviderSecret(field1, field2);
            }
            case 20: {
                String name = null;
                String uriText = null;
                boolean nameFlag = false;
                boolean uriFlag = false;
                int end = com.bumptech.glide.f_2.f1(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Field ids start at 2 here; a record with id 1 gets no branch and goes to W0.
                    if (fieldId == 2) {
                        name = com.bumptech.glide.f_2.E(header, parcel);
                    } else if (fieldId == 3) {
                        uriText = com.bumptech.glide.f_2.E(header, parcel);
                    } else if (fieldId == 4) {
                        nameFlag = com.bumptech.glide.f_2.t0(header, parcel);
                    } else if (fieldId != 5) {
                        com.bumptech.glide.f_2.W0(header, parcel);
                    } else {
                        uriFlag = com.bumptech.glide.f_2.t0(header, parcel);
                    }
                }
                com.bumptech.glide.f_2.Q(end, parcel);
                BookSyncCallback aldaRelCallback = new BookSyncCallback();
                aldaRelCallback.name = name;
                aldaRelCallback.uriText = uriText;
                aldaRelCallback.nameFlag = nameFlag;
                aldaRelCallback.uriFlag = uriFlag;
                // uri is derived from uriText only when the text is neither null nor empty: ""
                // gives a null uri, while a non-empty string is passed to Uri.parse.
                aldaRelCallback.uri = !TextUtils.isEmpty(uriText) ? Uri.parse(uriText) : null;
                return aldaRelCallback;
            }
            case 21: {
                String field1 = null;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field6 = null;
                String field8 = null;
                String field10 = null;
                boolean field5 = false;
                boolean field7 = false;
                int field9 = 0;
                int end = com.bumptech.glide.f_2.f1(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Code 21 maps ids 1 to 10 straight onto the ten constructor arguments in
                    // order; ids 5 and 7 are booleans and id 9 is an int.
                    switch ((char) header) {
                        case 1:
                            field1 = com.bumptech.glide.f_2.E(header, parcel);
                            break;
                        case 2:
                            field2 = com.bumptech.glide.f_2.E(header, parcel);
                            break;
                        case 3:
                            field3 = com.bumptech.glide.f_2.E(header, parcel);
                            break;
                        case 4:
                            field4 = com.bumptech.glide.f_2.E(header, parcel);
                            break;
                        case 5:
                            field5 = com.bumptech.glide.f_2.t0(header, parcel);
                            break;
                        case 6:
                            field6 = com.bumptech.glide.f_2.E(header, parcel);
                            break;
                        case 7:
                            field7 = com.bumptech.glide.f_2.t0(header, parcel);
                            break;
                        case '\b':
                            field8 = com.bumptech.glide.f_2.E(header, parcel);
                            break;
                        case '\t':
                            // The int under id 9 defaults to 0 when absent, like the booleans
                            // default to false.
                            field9 = com.bumptech.glide.f_2.C0(header, parcel);
                            break;
                        case '\n':
                            field10 = com.bumptech.glide.f_2.E(header, parcel);
                            break;
                        default:
                            com.bumptech.glide.f_2.W0(header, parcel);
                            break;
                    }
                }
                com.bumptech.glide.f_2.Q(end, parcel);
                return new LinkSettings(field1, field2, field3, field4, field5, field6, field7, field8, field9, field10);
            }
            case 22: {
                int end = com.bumptech.glide.f_2.f1(parcel);
                // Every header read here goes to W0 and no value is kept, so EmptyMarker is built
                // the same way whatever fields the parcel holds.
                while (parcel.dataPosition() < end) {
                    com.bumptech.glide.f_2.W0(parcel.readInt(), parcel);
                }
                com.bumptech.glide.f_2.Q(end, parcel);
                return new EmptyMarker();
            }
            case 23: {
                String field1 = null;
                String field2 = null;
                String field3 = null;
                zzags field4 = null;
                String field5 = null;
                String field6 = null;
                String field7 = null;
                int end = com.bumptech.glide.f_2.f1(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = com.bumptech.glide.f_2.E(header, parcel);
                            break;
                        case 2:
                            field2 = com.bumptech.glide.f_2.E(header, parcel);
                            break;
                        case 3:
                            field3 = com.bumptech.glide.f_2.E(header, parcel);
                            break;
                        case 4:
                            // Id 4 is the only non-string field, a zzags read with its own
                            // CREATOR; arguments follow id order 1 to 7.
                            field4 = (zzags) com.bumptech.glide.f_2.D(parcel, header, zzags.CREATOR);
                            break;
                        case 5:
                            field5 = com.bumptech.glide.f_2.E(header, parcel);
                            break;
                        case 6:
                            field6 = com.bumptech.glide.f_2.E(header, parcel);
                            break;
                        case 7:
                            field7 = com.bumptech.glide.f_2.E(header, parcel);
                            break;
                        default:
                            com.bumptech.glide.f_2.W0(header, parcel);
                            break;
                    }
                }
                com.bumptech.glide.f_2.Q(end, parcel);
                return new ProviderCredential(field1, field2, field3, field4, field5, field6, field7);
            }
            case 24: {
                String field1 = null;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                boolean field5 = false;
                int end = com.bumptech.glide.f_2.f1(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = com.bumptech.glide.f_2.E(header, parcel);
                    } else if (fieldId == 2) {
                        field2 = com.bumptech.glide.f_2.E(header, parcel);
                    } else if (fieldId == 3) {
                        field3 = com.bumptech.glide.f_2.E(header, parcel);
                    } else if (fieldId == 4) {
                        field4 = com.bumptech.glide.f_2.E(header, parcel);
                    } else if (fieldId != 5) {
                        com.bumptech.glide.f_2.W0(header, parcel);
                    } else {
                        field5 = com.bumptech.glide.f_2.t0(header, parcel);
                    }
                }
                com.bumptech.glide.f_2.Q(end, parcel);
                // The id 5 boolean goes second, ahead of the strings from ids 2, 3 and 4, so the
                // argument order is not the id order.
                return new AccountCredential(field1, field5, field2, field3, field4);
            }
            case 25: {
                String field1 = null;
                int end = com.bumptech.glide.f_2.f1(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only the id 1 string is kept for the code value; any other id goes to W0.
                    if ((char) header != 1) {
                        com.bumptech.glide.f_2.W0(header, parcel);
                    } else {
                        field1 = com.bumptech.glide.f_2.E(header, parcel);
                    }
                }
                com.bumptech.glide.f_2.Q(end, parcel);
                return new CodeValue(field1);
            }
            case 26: {
                Bundle extras = null;
                Uri uri = null;
                String key = null;
                String value = null;
                long timestamp = 0;
                int code = 0;
                int end = com.bumptech.glide.f_2.f1(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        key = com.bumptech.glide.f_2.E(header, parcel);
                    } else if (fieldId == 2) {
                        value = com.bumptech.glide.f_2.E(header, parcel);
                    } else if (fieldId == 3) {
                        code = com.bumptech.glide.f_2.C0(header, parcel);
                    } else if (fieldId == 4) {
                        timestamp = com.bumptech.glide.f_2.F0(header, parcel);
                    } else if (fieldId == 5) {
                        // Id 5 is read as a Bundle, id 6 as a Uri through Uri.CREATOR, id 3 as an
                        // int and id 4 as a long.
                        extras = com.bumptech.glide.f_2.z(header, parcel);
                    } else if (fieldId != 6) {
                        com.bumptech.glide.f_2.W0(header, parcel);
                    } else {
                        uri = (Uri) com.bumptech.glide.f_2.D(parcel, header, Uri.CREATOR);
                    }
                }
                com.bumptech.glide.f_2.Q(end, parcel);
                // LinkData is filled by assignment after the loop, so code and timestamp stay 0
                // and the rest null when their ids are missing.
                LinkData linkData = new LinkData();
                linkData.key = key;
                linkData.value = value;
                linkData.code = code;
                linkData.timestamp = timestamp;
                linkData.extras = extras;
                linkData.uri = uri;
                return linkData;
            }
            case 27: {
                Uri firstUri = null;
                ArrayList notes = null;
                Uri secondUri = null;
                int end = com.bumptech.glide.f_2.f1(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        firstUri = (Uri) com.bumptech.glide.f_2.D(parcel, header, Uri.CREATOR);
                    } else if (fieldId == 2) {
                        secondUri = (Uri) com.bumptech.glide.f_2.D(parcel, header, Uri.CREATOR);
                    } else if (fieldId != 3) {
                        com.bumptech.glide.f_2.W0(header, parcel);
                    } else {
                        // Id 3 is a list of LinkNote read with LinkNote.CREATOR, whose element
                        // layout follows code 28 when that creator is built for code 28.
                        notes = (ArrayList) com.bumptech.glide.f_2.I(parcel, header, LinkNote.CREATOR);
                    }
                }
                com.bumptech.glide.f_2.Q(end, parcel);
                // The constructor takes the id 1 Uri, then the id 2 Uri, then the id 3 list.
                return new ShortLinkResult(firstUri, secondUri, notes);
            }
            case 28: {
                String field2 = null;
                int end = com.bumptech.glide.f_2.f1(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only id 2 is read for a LinkNote; a record with id 1 is passed to W0, and
                    // the note's string stays null when id 2 is absent.
                    if ((char) header != 2) {
                        com.bumptech.glide.f_2.W0(header, parcel);
                    } else {
                        field2 = com.bumptech.glide.f_2.E(header, parcel);
                    }
                }
                com.bumptech.glide.f_2.Q(end, parcel);
                return new LinkNote(field2);
            }
            // Reached for any code other than 0 to 28, negative ones included; only id 2 is kept,
            // as a Bundle.
            default: {
                Bundle bundle = null;
                int end = com.bumptech.glide.f_2.f1(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 2) {
                        com.bumptech.glide.f_2.W0(header, parcel);
                    } else {
                        bundle = com.bumptech.glide.f_2.z(header, parcel);
                    }
                }
                com.bumptech.glide.f_2.Q(end, parcel);
                return new BundleWrapper(bundle);
            }
        }
    }


    /**
     * Returns an array of length i of the type chosen by type, with every slot null; a negative i
     * throws NegativeArraySizeException.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new SavedIdState[i];
            case 1:
                return new FloatRangeState[i];
            case 2:
                return new ParcelRangeState[i];
            case 3:
                return new com.google.android.material.timepicker.g_2[i];
            case 4:
                return new PendingIntentHolder[i];
            case 5:
                return new UserInfoEntry[i];
            case 6:
                return new SessionUser[i];
            case 7:
                return new TimePair[i];
            case 8:
                return new FactorChallenge[i];
            case 9:
                return new FactorSession[i];
            case 10:
                return new FactorLists[i];
            case 11:
                return new AdditionalInfo[i];
            case 12:
                return new ReplayActionTask[i];
            case 13:
                return new TokenValue[i];
            case 14:
                return new ProviderToken[i];
            case 15:
                return new SearchHistoryViewHolder[i];
            case 16:
                return new ChapterSelectionJob[i];
            case 17:
                return new ProfileStatView[i];
            case 18:
                return new MyLibraryViewModel[i];
            case 19:
                return new ProviderSecret[i];
            case 20:
                return new BookSyncCallback[i];
            case 21:
                return new LinkSettings[i];
            case 22:
                return new EmptyMarker[i];
            case 23:
                return new ProviderCredential[i];
            case 24:
                return new AccountCredential[i];
            case 25:
                return new CodeValue[i];
            case 26:
                return new LinkData[i];
            case 27:
                return new ShortLinkResult[i];
            case 28:
                return new LinkNote[i];
            // Codes outside 0 to 28 give BundleWrapper arrays, matching the default branch of
            // createFromParcel.
            default:
                return new BundleWrapper[i];
        }
    }
}
