/*
 * Rebuilds value objects from an Android Parcel through one Parcelable.Creator whose integer
 * typeId, fixed at construction, picks both the type createFromParcel builds and the element type
 * of the array newArray allocates. Most ids read a field-tagged record: an end position is taken
 * from the parcel, then int headers are read until the data position reaches it, and each header's
 * low 16 bits choose which local to fill before the target constructor runs. The remaining ids
 * read a bare string or int and turn it into a value through a static call, rethrowing any
 * unsupported-value exception as an unchecked one. Ids outside 0 to 28 fall through to LongValue
 * in both methods.
 */
package fido.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.f_2;
import com.google.android.gms.fido.fido2.api.common.AttestationConveyancePreference$UnsupportedAttestationConveyancePreferenceException;
import com.google.android.gms.fido.fido2.api.common.COSEAlgorithmIdentifier$UnsupportedAlgorithmIdentifierException;
import com.google.android.gms.fido.fido2.api.common.ErrorCode$UnsupportedErrorCodeException;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialType$UnsupportedPublicKeyCredTypeException;
import com.google.android.gms.fido.fido2.api.common.ResidentKeyRequirement$UnsupportedResidentKeyRequirementException;
import com.google.android.gms.fido.fido2.api.common.TokenBinding$UnsupportedTokenBindingStatusException;
import com.google.android.gms.fido.fido2.api.common.zzas;

import java.util.ArrayList;

import fido.parcel.b0_2;
import fido.parcel.c0_2;
import fido.parcel.p_2;
import fido.parcel.y_2;

// Shared creator; typeId selects which parcelable type is built.
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Set only in the constructor and read by both switches, so one creator instance always builds
     * the same type. Each id must select matching cases in createFromParcel and newArray so that
     * arrays hold what the creator produces. Any value outside 0..28, negative ones included,
     * selects LongValue in both methods.
     */
    public final int typeId;

    /**
     * No range check is done, so an unknown id is accepted here and handled later by the default
     * branches.
     */
    public ParcelCreator(int typeId) {
        this.typeId = typeId;
    }

    /**
     * Reading starts at the parcel's current data position. A field absent from the record keeps
     * its null, zero or false default. A field id seen twice keeps the last value read, because
     * each branch simply overwrites its local.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.typeId) {
            case 0:
                // end bounds the loop below: reading stops once dataPosition() reaches it, so each
                // pass must move the position forward or the loop would not finish.
                int end = f_2.f1(parcel);
                Integer num = null;
                String str = null;
                // Fields may arrive in any order, because each pass reads one header and
                // dispatches on it. Their order in the parcel therefore does not change which
                // local gets set.
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // Casting to char keeps only the low 16 bits of the header as the field id.
                    // For a header of 0x00100003 the id is 3, so the value goes to num.
                    char c = (char) readInt;
                    if (c != 2) {
                        if (c != 3) {
                            // Headers with an id other than 2 or 3 are handed to f_2.W0 together
                            // with the parcel, and str and num are left untouched.
                            f_2.W0(readInt, parcel);
                        } else {
                            num = f_2.D0(readInt, parcel);
                        }
                    } else {
                        str = f_2.E(readInt, parcel);
                    }
                }
                // The end position found before the loop is passed to f_2.Q after it. Every tagged
                // branch below keeps this pairing of f1 before the loop and Q after it, and a new
                // case should do the same.
                f_2.Q(end, parcel);
                // Id 2 becomes the first constructor argument and id 3 the second; either one is
                // null when its field is absent.
                return new SessionInfo(str, num);
            case 1:
                int end2 = f_2.f1(parcel);
                byte[] bArr = null;
                Double d = null;
                String str2 = null;
                ArrayList arrayList = null;
                Integer num2 = null;
                CredentialEntry credentialEntry = null;
                String str3 = null;
                ExtensionSet extensionSet = null;
                Long l = null;
                // Ids 2 through 10 map one-to-one, in order, onto the nine AuthenticatorSelection
                // constructor arguments, and any other id goes to f_2.W0.
                while (parcel.dataPosition() < end2) {
                    int readInt2 = parcel.readInt();
                    switch ((char) readInt2) {
                        case 2:
                            bArr = f_2.A(readInt2, parcel);
                            break;
                        case 3:
                            d = f_2.x0(readInt2, parcel);
                            break;
                        case 4:
                            str2 = f_2.E(readInt2, parcel);
                            break;
                        case 5:
                            // Id 5 is read as a list through ProfileStatView.CREATOR, while ids 7
                            // and 9 are read as single nested objects through their own creators.
                            arrayList = f_2.I(parcel, readInt2, ProfileStatView.CREATOR);
                            break;
                        case 6:
                            num2 = f_2.D0(readInt2, parcel);
                            break;
                        case 7:
                            credentialEntry = (CredentialEntry) f_2.D(parcel, readInt2, CredentialEntry.CREATOR);
                            break;
                        case 8:
                            str3 = f_2.E(readInt2, parcel);
                            break;
                        // The char literals '\t' and '\n' are ids 9 and 10.
                        case '\t':
                            extensionSet = (ExtensionSet) f_2.D(parcel, readInt2, ExtensionSet.CREATOR);
                            break;
                        case '\n':
                            l = f_2.G0(readInt2, parcel);
                            break;
                        default:
                            f_2.W0(readInt2, parcel);
                            break;
                    }
                }
                f_2.Q(end2, parcel);
                return new AuthenticatorSelection(bArr, d, str2, arrayList, num2, credentialEntry, str3, extensionSet, l);
            case 2:
                int end3 = f_2.f1(parcel);
                String str4 = null;
                String str5 = null;
                String str6 = null;
                // Ids 2, 3 and 4 become the first, second and third ClientData arguments.
                while (parcel.dataPosition() < end3) {
                    int readInt3 = parcel.readInt();
                    char c2 = (char) readInt3;
                    if (c2 != 2) {
                        if (c2 != 3) {
                            if (c2 != 4) {
                                f_2.W0(readInt3, parcel);
                            } else {
                                str6 = f_2.E(readInt3, parcel);
                            }
                        } else {
                            str5 = f_2.E(readInt3, parcel);
                        }
                    } else {
                        str4 = f_2.E(readInt3, parcel);
                    }
                }
                f_2.Q(end3, parcel);
                return new ClientData(str4, str5, str6);
            case 3:
                // Ids 3, 5, 6, 9 and 12 read one bare string instead of a tagged record. No end
                // position is computed, so these branches consume just that string.
                String readString = parcel.readString();
                try {
                    // An unsupported credential type is rethrown as an unchecked RuntimeException,
                    // because createFromParcel declares no checked exceptions.
                    return y_2.a(readString);
                } catch (PublicKeyCredentialType$UnsupportedPublicKeyCredTypeException e) {
                    throw new RuntimeException(e);
                }
            case 4:
                // Id 2 is a byte array placed last in the constructor, while ids 3, 4 and 5 fill
                // the first three string arguments. For example, a record holding only ids 5 and 2
                // gives AuthenticatorResponse(null, null, str9, bArr2).
                int end4 = f_2.f1(parcel);
                String str7 = null;
                String str8 = null;
                String str9 = null;
                byte[] bArr2 = null;
                while (parcel.dataPosition() < end4) {
                    int readInt4 = parcel.readInt();
                    char c3 = (char) readInt4;
                    if (c3 != 2) {
                        if (c3 != 3) {
                            if (c3 != 4) {
                                if (c3 != 5) {
                                    f_2.W0(readInt4, parcel);
                                } else {
                                    str9 = f_2.E(readInt4, parcel);
                                }
                            } else {
                                str8 = f_2.E(readInt4, parcel);
                            }
                        } else {
                            str7 = f_2.E(readInt4, parcel);
                        }
                    } else {
                        bArr2 = f_2.A(readInt4, parcel);
                    }
                }
                f_2.Q(end4, parcel);
                return new AuthenticatorResponse(str7, str8, str9, bArr2);
            case 5:
                String readString2 = parcel.readString();
                try {
                    // Only this string branch maps null to the empty string before the lookup, so
                    // b0_2.a never receives null. Ids 3, 6, 9 and 12 pass a null read straight
                    // through.
                    if (readString2 == null) {
                        readString2 = "";
                    }
                    return b0_2.a(readString2);
                } catch (ResidentKeyRequirement$UnsupportedResidentKeyRequirementException e2) {
                    throw new RuntimeException(e2);
                }
            case 6:
                String readString3 = parcel.readString();
                try {
                    // Token binding strings follow the same lookup-and-rethrow pattern, with no
                    // null substitution.
                    return c0_2.a(readString3);
                } catch (TokenBinding$UnsupportedTokenBindingStatusException e3) {
                    throw new RuntimeException(e3);
                }
            case 7:
                // Id 2 becomes the first CredentialEntry argument and id 3 the second.
                int end5 = f_2.f1(parcel);
                String str10 = null;
                String str11 = null;
                while (parcel.dataPosition() < end5) {
                    int readInt5 = parcel.readInt();
                    char c4 = (char) readInt5;
                    if (c4 != 2) {
                        if (c4 != 3) {
                            f_2.W0(readInt5, parcel);
                        } else {
                            str11 = f_2.E(readInt5, parcel);
                        }
                    } else {
                        str10 = f_2.E(readInt5, parcel);
                    }
                }
                f_2.Q(end5, parcel);
                return new CredentialEntry(str10, str11);
            case 8:
                int end6 = f_2.f1(parcel);
                // Stays false unless id 1 is present. Ids 25 and 28 use the same one-boolean
                // layout for FlagOption and ToggleOption.
                boolean z = false;
                while (parcel.dataPosition() < end6) {
                    int readInt6 = parcel.readInt();
                    // Comparing the char-cast header to 1 tests only the low 16 bits, so a header
                    // of 0x00040001 still counts as id 1.
                    if (((char) readInt6) != 1) {
                        f_2.W0(readInt6, parcel);
                    } else {
                        z = f_2.t0(readInt6, parcel);
                    }
                }
                f_2.Q(end6, parcel);
                return new BooleanOption(z);
            case 9:
                String readString4 = parcel.readString();
                try {
                    // The library exception zzas is rethrown unchecked, as with the other string
                    // lookups.
                    return ErrorReason.fromString(readString4);
                } catch (zzas e4) {
                    throw new RuntimeException(e4);
                }
            case 10:
                int end7 = f_2.f1(parcel);
                ArrayList arrayList2 = null;
                while (parcel.dataPosition() < end7) {
                    int readInt7 = parcel.readInt();
                    if (((char) readInt7) != 1) {
                        f_2.W0(readInt7, parcel);
                    } else {
                        // The only field, id 1, is a list read with Transport.CREATOR. Without it
                        // CredentialList receives null rather than an empty list.
                        arrayList2 = f_2.I(parcel, readInt7, Transport.CREATOR);
                    }
                }
                f_2.Q(end7, parcel);
                return new CredentialList(arrayList2);
            case 11:
                int end8 = f_2.f1(parcel);
                // Transport is filled through its fields rather than a constructor: id 1 goes to
                // value, and ids 2 and 3 go to first and second as shorts.
                int i3 = 0;
                short i4 = 0;
                short i5 = 0;
                while (parcel.dataPosition() < end8) {
                    int readInt8 = parcel.readInt();
                    char c5 = (char) readInt8;
                    if (c5 != 1) {
                        if (c5 != 2) {
                            if (c5 != 3) {
                                f_2.W0(readInt8, parcel);
                            } else {
                                f_2.j1(parcel, readInt8, 4);
                                // The int read here is narrowed to short, which keeps only its low
                                // 16 bits: 70000 becomes 4464 and 40000 becomes -25536.
                                i5 = (short) parcel.readInt();
                            }
                        } else {
                            f_2.j1(parcel, readInt8, 4);
                            i4 = (short) parcel.readInt();
                        }
                    } else {
                        // Id 1 goes to f_2.C0 and is stored unnarrowed in value, unlike ids 2 and
                        // 3.
                        i3 = f_2.C0(readInt8, parcel);
                    }
                }
                f_2.Q(end8, parcel);
                // Fields absent from the record stay 0, since the locals start at 0 and are copied
                // into the new object unconditionally.
                Transport transport = new Transport();
                transport.value = i3;
                transport.first = i4;
                transport.second = i5;
                return transport;
            case 12:
                String readString5 = parcel.readString();
                try {
                    // Unsupported attestation preference strings surface as a RuntimeException
                    // wrapping the library exception.
                    return AttestationPreference.fromString(readString5);
                } catch (AttestationConveyancePreference$UnsupportedAttestationConveyancePreferenceException e5) {
                    throw new RuntimeException(e5);
                }
            case 13:
                int end9 = f_2.f1(parcel);
                // Id 1 is the CredentialList and id 2 the KeyRequest, and Extensions takes the
                // list first, so the constructor order follows the ids, not the order the locals
                // are declared.
                KeyRequest keyRequest = null;
                CredentialList credentialList = null;
                while (parcel.dataPosition() < end9) {
                    int readInt9 = parcel.readInt();
                    char c6 = (char) readInt9;
                    if (c6 != 1) {
                        if (c6 != 2) {
                            f_2.W0(readInt9, parcel);
                        } else {
                            keyRequest = (KeyRequest) f_2.D(parcel, readInt9, KeyRequest.CREATOR);
                        }
                    } else {
                        credentialList = (CredentialList) f_2.D(parcel, readInt9, CredentialList.CREATOR);
                    }
                }
                f_2.Q(end9, parcel);
                return new Extensions(credentialList, keyRequest);
            case 14:
                int end10 = f_2.f1(parcel);
                Challenge challenge = null;
                KeyList keyList = null;
                BooleanOption booleanOption3 = null;
                ToggleOption toggleOption = null;
                LongValue longValue = null;
                CredentialOptions credentialOptions = null;
                FlagOption flagOption = null;
                AuthenticationExtras authenticationExtras = null;
                RequestOptions requestOptions = null;
                // Ids 2 through 10 fill the nine ExtensionSet arguments in order, each as a nested
                // object read through that type's CREATOR. Id 4 reuses BooleanOption, the same
                // type that typeId 8 builds.
                while (parcel.dataPosition() < end10) {
                    int readInt10 = parcel.readInt();
                    switch ((char) readInt10) {
                        case 2:
                            challenge = (Challenge) f_2.D(parcel, readInt10, Challenge.CREATOR);
                            break;
                        case 3:
                            keyList = (KeyList) f_2.D(parcel, readInt10, KeyList.CREATOR);
                            break;
                        case 4:
                            booleanOption3 = (BooleanOption) f_2.D(parcel, readInt10, BooleanOption.CREATOR);
                            break;
                        case 5:
                            toggleOption = (ToggleOption) f_2.D(parcel, readInt10, ToggleOption.CREATOR);
                            break;
                        case 6:
                            longValue = (LongValue) f_2.D(parcel, readInt10, LongValue.CREATOR);
                            break;
                        case 7:
                            credentialOptions = (CredentialOptions) f_2.D(parcel, readInt10, CredentialOptions.CREATOR);
                            break;
                        case 8:
                            flagOption = (FlagOption) f_2.D(parcel, readInt10, FlagOption.CREATOR);
                            break;
                        case '\t':
                            authenticationExtras = (AuthenticationExtras) f_2.D(parcel, readInt10, AuthenticationExtras.CREATOR);
                            break;
                        case '\n':
                            requestOptions = (RequestOptions) f_2.D(parcel, readInt10, RequestOptions.CREATOR);
                            break;
                        default:
                            f_2.W0(readInt10, parcel);
                            break;
                    }
                }
                f_2.Q(end10, parcel);
                return new ExtensionSet(challenge, keyList, booleanOption3, toggleOption, longValue, credentialOptions, flagOption, authenticationExtras, requestOptions);
            case 15:
                int end11 = f_2.f1(parcel);
                // bArr4 holds id 1 and bArr3 holds id 2, so KeyRequest receives the id 1 bytes
                // first even though the local names run the other way.
                byte[] bArr3 = null;
                byte[] bArr4 = null;
                while (parcel.dataPosition() < end11) {
                    int readInt11 = parcel.readInt();
                    char c7 = (char) readInt11;
                    if (c7 != 1) {
                        if (c7 != 2) {
                            f_2.W0(readInt11, parcel);
                        } else {
                            bArr3 = f_2.A(readInt11, parcel);
                        }
                    } else {
                        bArr4 = f_2.A(readInt11, parcel);
                    }
                }
                f_2.Q(end11, parcel);
                return new KeyRequest(bArr4, bArr3);
            case 16:
                int end12 = f_2.f1(parcel);
                byte[] bArr5 = null;
                byte[] bArr6 = null;
                byte[] bArr7 = null;
                byte[] bArr8 = null;
                byte[] bArr9 = null;
                // Ids 2 to 6 fill the five KeyBundle byte arrays in order; any array whose field
                // is absent stays null.
                while (parcel.dataPosition() < end12) {
                    int readInt12 = parcel.readInt();
                    char c8 = (char) readInt12;
                    if (c8 != 2) {
                        if (c8 != 3) {
                            if (c8 != 4) {
                                if (c8 != 5) {
                                    if (c8 != 6) {
                                        f_2.W0(readInt12, parcel);
                                    } else {
                                        bArr9 = f_2.A(readInt12, parcel);
                                    }
                                } else {
                                    bArr8 = f_2.A(readInt12, parcel);
                                }
                            } else {
                                bArr7 = f_2.A(readInt12, parcel);
                            }
                        } else {
                            bArr6 = f_2.A(readInt12, parcel);
                        }
                    } else {
                        bArr5 = f_2.A(readInt12, parcel);
                    }
                }
                f_2.Q(end12, parcel);
                return new KeyBundle(bArr5, bArr6, bArr7, bArr8, bArr9);
            case 17:
                int end13 = f_2.f1(parcel);
                byte[] bArr18 = null;
                byte[] bArr10 = null;
                byte[] bArr11 = null;
                String[] strArr = null;
                // Ids 2, 3 and 4 are byte arrays and id 5 is a string array, and all are passed to
                // KeyAgreement2 in id order.
                while (parcel.dataPosition() < end13) {
                    int readInt13 = parcel.readInt();
                    char c9 = (char) readInt13;
                    if (c9 != 2) {
                        if (c9 != 3) {
                            if (c9 != 4) {
                                if (c9 != 5) {
                                    f_2.W0(readInt13, parcel);
                                } else {
                                    strArr = f_2.F(readInt13, parcel);
                                }
                            } else {
                                bArr11 = f_2.A(readInt13, parcel);
                            }
                        } else {
                            bArr10 = f_2.A(readInt13, parcel);
                        }
                    } else {
                        bArr18 = f_2.A(readInt13, parcel);
                    }
                }
                f_2.Q(end13, parcel);
                return new KeyAgreement2(bArr18, bArr10, bArr11, strArr);
            case 18:
                int end14 = f_2.f1(parcel);
                // Id 2 is the int, which defaults to 0 when absent, and id 3 is the string.
                int i6 = 0;
                String str12 = null;
                while (parcel.dataPosition() < end14) {
                    int readInt14 = parcel.readInt();
                    char c10 = (char) readInt14;
                    if (c10 != 2) {
                        if (c10 != 3) {
                            f_2.W0(readInt14, parcel);
                        } else {
                            str12 = f_2.E(readInt14, parcel);
                        }
                    } else {
                        i6 = f_2.C0(readInt14, parcel);
                    }
                }
                f_2.Q(end14, parcel);
                return new Timeout(i6, str12);
            case 19:
                int end15 = f_2.f1(parcel);
                String str13 = null;
                String str14 = null;
                String str15 = null;
                Boolean bool = null;
                // Id 3 is a nullable Boolean that stays null when absent rather than becoming
                // false. It goes second in the UserInfo constructor, between the id 2 and id 4
                // strings.
                while (parcel.dataPosition() < end15) {
                    int readInt15 = parcel.readInt();
                    char c11 = (char) readInt15;
                    if (c11 != 2) {
                        if (c11 != 3) {
                            if (c11 != 4) {
                                if (c11 != 5) {
                                    f_2.W0(readInt15, parcel);
                                } else {
                                    str15 = f_2.E(readInt15, parcel);
                                }
                            } else {
                                str14 = f_2.E(readInt15, parcel);
                            }
                        } else {
                            bool = f_2.u0(readInt15, parcel);
                        }
                    } else {
                        str13 = f_2.E(readInt15, parcel);
                    }
                }
                f_2.Q(end15, parcel);
                return new UserInfo(str13, str14, str15, bool);
            case 20:
                int end16 = f_2.f1(parcel);
                ChapterSelectionJob chapterSelectionJob = null;
                Uri uri = null;
                byte[] bArr12 = null;
                // Id 2 is a nested ChapterSelectionJob, id 3 is a Uri read with the platform
                // Uri.CREATOR, and id 4 is raw bytes, passed in that order.
                while (parcel.dataPosition() < end16) {
                    int readInt16 = parcel.readInt();
                    char c12 = (char) readInt16;
                    if (c12 != 2) {
                        if (c12 != 3) {
                            if (c12 != 4) {
                                f_2.W0(readInt16, parcel);
                            } else {
                                bArr12 = f_2.A(readInt16, parcel);
                            }
                        } else {
                            uri = (Uri) f_2.D(parcel, readInt16, Uri.CREATOR);
                        }
                    } else {
                        chapterSelectionJob = (ChapterSelectionJob) f_2.D(parcel, readInt16, ChapterSelectionJob.CREATOR);
                    }
                }
                f_2.Q(end16, parcel);
                return new ResponseData(chapterSelectionJob, uri, bArr12);
            case 21:
                int end17 = f_2.f1(parcel);
                // The layout matches id 20, except that the id 2 object is read through
                // AuthenticatorSelection.CREATOR.
                AuthenticatorSelection authenticatorSelection = null;
                Uri uri2 = null;
                byte[] bArr13 = null;
                while (parcel.dataPosition() < end17) {
                    int readInt17 = parcel.readInt();
                    char c13 = (char) readInt17;
                    if (c13 != 2) {
                        if (c13 != 3) {
                            if (c13 != 4) {
                                f_2.W0(readInt17, parcel);
                            } else {
                                bArr13 = f_2.A(readInt17, parcel);
                            }
                        } else {
                            uri2 = (Uri) f_2.D(parcel, readInt17, Uri.CREATOR);
                        }
                    } else {
                        authenticatorSelection = (AuthenticatorSelection) f_2.D(parcel, readInt17, AuthenticatorSelection.CREATOR);
                    }
                }
                f_2.Q(end17, parcel);
                return new AuthenticatorData(authenticatorSelection, uri2, bArr13);
            case 22:
                // Ids 22 and 26 read one bare int instead of a record. Here an unsupported
                // algorithm identifier is rethrown as a RuntimeException.
                int readInt18 = parcel.readInt();
                try {
                    return Algorithm.fromValue(readInt18);
                } catch (COSEAlgorithmIdentifier$UnsupportedAlgorithmIdentifierException e6) {
                    throw new RuntimeException(e6);
                }
            case 23:
                int end18 = f_2.f1(parcel);
                byte[] bArr15 = null;
                byte[] bArr16 = null;
                byte[] bArr17 = null;
                // Id 1 is the long, which comes first in the KeyEntry constructor and defaults to
                // 0. Ids 2, 3 and 4 are byte arrays that follow in order.
                long j = 0;
                while (parcel.dataPosition() < end18) {
                    int readInt19 = parcel.readInt();
                    char c14 = (char) readInt19;
                    if (c14 != 1) {
                        if (c14 != 2) {
                            if (c14 != 3) {
                                if (c14 != 4) {
                                    f_2.W0(readInt19, parcel);
                                } else {
                                    bArr17 = f_2.A(readInt19, parcel);
                                }
                            } else {
                                bArr16 = f_2.A(readInt19, parcel);
                            }
                        } else {
                            bArr15 = f_2.A(readInt19, parcel);
                        }
                    } else {
                        j = f_2.F0(readInt19, parcel);
                    }
                }
                f_2.Q(end18, parcel);
                return new KeyEntry(j, bArr15, bArr16, bArr17);
            case 24:
                int end19 = f_2.f1(parcel);
                ArrayList arrayList3 = null;
                while (parcel.dataPosition() < end19) {
                    int readInt20 = parcel.readInt();
                    if (((char) readInt20) != 1) {
                        f_2.W0(readInt20, parcel);
                    } else {
                        // The only field is a list of KeyEntry records, each read through
                        // KeyEntry.CREATOR; when the field is absent KeyList receives null.
                        arrayList3 = f_2.I(parcel, readInt20, KeyEntry.CREATOR);
                    }
                }
                f_2.Q(end19, parcel);
                return new KeyList(arrayList3);
            case 25:
                int end20 = f_2.f1(parcel);
                boolean z2 = false;
                while (parcel.dataPosition() < end20) {
                    int readInt21 = parcel.readInt();
                    if (((char) readInt21) != 1) {
                        f_2.W0(readInt21, parcel);
                    } else {
                        z2 = f_2.t0(readInt21, parcel);
                    }
                }
                f_2.Q(end20, parcel);
                return new FlagOption(z2);
            case 26:
                int readInt22 = parcel.readInt();
                try {
                    // Unlike the other lookups, this one rethrows as IllegalArgumentException, so
                    // callers that catch by type see a different exception class for this id.
                    return p_2.a(readInt22);
                } catch (ErrorCode$UnsupportedErrorCodeException e7) {
                    throw new IllegalArgumentException(e7);
                }
            case 27:
                int end21 = f_2.f1(parcel);
                String str16 = null;
                while (parcel.dataPosition() < end21) {
                    int readInt23 = parcel.readInt();
                    // Challenge reads its only field from id 2, not id 1, so an id 1 header is
                    // handed to f_2.W0.
                    if (((char) readInt23) != 2) {
                        f_2.W0(readInt23, parcel);
                    } else {
                        str16 = f_2.E(readInt23, parcel);
                    }
                }
                f_2.Q(end21, parcel);
                return new Challenge(str16);
            case 28:
                int end22 = f_2.f1(parcel);
                boolean z3 = false;
                while (parcel.dataPosition() < end22) {
                    int readInt24 = parcel.readInt();
                    if (((char) readInt24) != 1) {
                        f_2.W0(readInt24, parcel);
                    } else {
                        z3 = f_2.t0(readInt24, parcel);
                    }
                }
                f_2.Q(end22, parcel);
                return new ToggleOption(z3);
            default:
                // Reached for typeId 29 and for any id outside 0..28. Id 1 holds the long, which
                // defaults to 0 when absent.
                int end23 = f_2.f1(parcel);
                long j2 = 0;
                while (parcel.dataPosition() < end23) {
                    int readInt25 = parcel.readInt();
                    if (((char) readInt25) != 1) {
                        f_2.W0(readInt25, parcel);
                    } else {
                        j2 = f_2.F0(readInt25, parcel);
                    }
                }
                f_2.Q(end23, parcel);
                return new LongValue(j2);
        }
    }

    /**
     * Allocates an array of i null elements whose class follows the same id-to-type mapping as
     * createFromParcel, with LongValue again as the default. A negative i throws
     * NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (this.typeId) {
            case 0:
                return new SessionInfo[i];
            case 1:
                return new AuthenticatorSelection[i];
            case 2:
                return new ClientData[i];
            case 3:
                return new y_2[i];
            case 4:
                return new AuthenticatorResponse[i];
            case 5:
                return new b0_2[i];
            case 6:
                return new c0_2[i];
            case 7:
                return new CredentialEntry[i];
            case 8:
                return new BooleanOption[i];
            case 9:
                return new ErrorReason[i];
            case 10:
                return new CredentialList[i];
            case 11:
                return new Transport[i];
            case 12:
                return new AttestationPreference[i];
            case 13:
                return new Extensions[i];
            case 14:
                return new ExtensionSet[i];
            case 15:
                return new KeyRequest[i];
            case 16:
                return new KeyBundle[i];
            case 17:
                return new KeyAgreement2[i];
            case 18:
                return new Timeout[i];
            case 19:
                return new UserInfo[i];
            case 20:
                return new ResponseData[i];
            case 21:
                return new AuthenticatorData[i];
            case 22:
                return new Algorithm[i];
            case 23:
                return new KeyEntry[i];
            case 24:
                return new KeyList[i];
            case 25:
                return new FlagOption[i];
            case 26:
                return new p_2[i];
            case 27:
                return new Challenge[i];
            case 28:
                return new ToggleOption[i];
            default:
                return new LongValue[i];
        }
    }
}
