package unnamed;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Parcelable creator shared by several types; {@code kind} selects which type is read or allocated.
 */
public final class ParcelCreatorByType implements Parcelable.Creator {
    public final int kind;

    public ParcelCreatorByType(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int parcelObjectLength;
        switch (this.kind) {
            case 0:
                parcelObjectLength = SafeParcelReader.validateObjectHeader(parcel);
                int connType = 0;
                long connSpeed = 0;
                int latency = 0;
                boolean connActive = false;
                String address = null;
                while (parcel.dataPosition() < parcelObjectLength) {
                    int stateCode = parcel.readInt();
                    char field = (char) stateCode;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    if (field != 5) {
                                        SafeParcelReader.skipUnknownField(parcel, stateCode);
                                    } else {
                                        connActive = SafeParcelReader.readBoolean(parcel, stateCode);
                                    }
                                } else {
                                    latency = SafeParcelReader.readInt(parcel, stateCode);
                                }
                            } else {
                                connSpeed = SafeParcelReader.readLong(parcel, stateCode);
                            }
                        } else {
                            address = SafeParcelReader.createString(parcel, stateCode);
                        }
                    } else {
                        connType = SafeParcelReader.readInt(parcel, stateCode);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelObjectLength);
                return new ConnectionParams(connType, latency, connSpeed, address, connActive);
            case 1:
                parcelObjectLength = SafeParcelReader.validateObjectHeader(parcel);
                String serverClientId = null;
                String hostedDomain = null;
                String logoutUrl = null;
                boolean idTokenRequested = false;
                boolean serverAuthRequested = false;
                boolean forceCodeExchange = false;
                ArrayList scopeList = null;
                ArrayList extensionList = null;
                int version = 0;
                Account account = null;
                while (parcel.dataPosition() < parcelObjectLength) {
                    int pos = parcel.readInt();
                    switch ((char) pos) {
                        case 1:
                            version = SafeParcelReader.readInt(parcel, pos);
                            break;
                        case 2:
                            scopeList = SafeParcelReader.createTypedList(parcel, pos, Scope.CREATOR);
                            break;
                        case 3:
                            account = (Account) SafeParcelReader.createParcelable(parcel, pos, Account.CREATOR);
                            break;
                        case 4:
                            idTokenRequested = SafeParcelReader.readBoolean(parcel, pos);
                            break;
                        case 5:
                            serverAuthRequested = SafeParcelReader.readBoolean(parcel, pos);
                            break;
                        case 6:
                            forceCodeExchange = SafeParcelReader.readBoolean(parcel, pos);
                            break;
                        case 7:
                            serverClientId = SafeParcelReader.createString(parcel, pos);
                            break;
                        case 8:
                            hostedDomain = SafeParcelReader.createString(parcel, pos);
                            break;
                        case 9:
                            extensionList = SafeParcelReader.createTypedList(parcel, pos, BundledResult.CREATOR);
                            break;
                        case 10:
                            logoutUrl = SafeParcelReader.createString(parcel, pos);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, pos);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelObjectLength);
                return new GoogleSignInOptions(version, scopeList, account, idTokenRequested, serverAuthRequested, forceCodeExchange, serverClientId, hostedDomain, GoogleSignInOptions.n(extensionList), logoutUrl);
            case 2:
                parcelObjectLength = SafeParcelReader.validateObjectHeader(parcel);
                String idToken = null;
                ArrayList capabilities = null;
                while (parcel.dataPosition() < parcelObjectLength) {
                    int pos2 = parcel.readInt();
                    char field2 = (char) pos2;
                    if (field2 != '\u0001') {
                        if (field2 != '\u0002') {
                            SafeParcelReader.skipUnknownField(parcel, pos2);
                        } else {
                            idToken = SafeParcelReader.createString(parcel, pos2);
                        }
                    } else {
                        capabilities = SafeParcelReader.createStringList(parcel, pos2);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelObjectLength);
                return new IdTokenRequest(idToken, capabilities);
            case 3:
                parcelObjectLength = SafeParcelReader.validateObjectHeader(parcel);
                int resultCode = 0;
                ServiceConnectionData connData = null;
                ConnectionResult errorInfo = null;
                while (parcel.dataPosition() < parcelObjectLength) {
                    int pos3 = parcel.readInt();
                    char field3 = (char) pos3;
                    if (field3 != '\u0001') {
                        if (field3 != '\u0002') {
                            if (field3 != '\u0003') {
                                SafeParcelReader.skipUnknownField(parcel, pos3);
                            } else {
                                connData = (ServiceConnectionData) SafeParcelReader.createParcelable(parcel, pos3, ServiceConnectionData.CREATOR);
                            }
                        } else {
                            errorInfo = (ConnectionResult) SafeParcelReader.createParcelable(parcel, pos3, ConnectionResult.CREATOR);
                        }
                    } else {
                        resultCode = SafeParcelReader.readInt(parcel, pos3);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelObjectLength);
                return new ResponseWrapper2(resultCode, errorInfo, connData);
            case 4:
                parcelObjectLength = SafeParcelReader.validateObjectHeader(parcel);
                int maxConnections = -1;
                int timeoutMs = 0;
                int rssThreshold = 0;
                long pingIntervalS = 0;
                long idleTimeoutMs = 0;
                int connectTimeoutOffset = 0;
                int readTimeoutMs = 0;
                String clientHeader = null;
                String hostOverride = null;
                while (parcel.dataPosition() < parcelObjectLength) {
                    int tag = parcel.readInt();
                    switch ((char) tag) {
                        case 1:
                            rssThreshold = SafeParcelReader.readInt(parcel, tag);
                            break;
                        case 2:
                            connectTimeoutOffset = SafeParcelReader.readInt(parcel, tag);
                            break;
                        case 3:
                            readTimeoutMs = SafeParcelReader.readInt(parcel, tag);
                            break;
                        case 4:
                            pingIntervalS = SafeParcelReader.readLong(parcel, tag);
                            break;
                        case 5:
                            idleTimeoutMs = SafeParcelReader.readLong(parcel, tag);
                            break;
                        case 6:
                            clientHeader = SafeParcelReader.createString(parcel, tag);
                            break;
                        case 7:
                            hostOverride = SafeParcelReader.createString(parcel, tag);
                            break;
                        case 8:
                            timeoutMs = SafeParcelReader.readInt(parcel, tag);
                            break;
                        case 9:
                            maxConnections = SafeParcelReader.readInt(parcel, tag);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, tag);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelObjectLength);
                return new ServerSettings(rssThreshold, connectTimeoutOffset, readTimeoutMs, pingIntervalS, idleTimeoutMs, clientHeader, hostOverride, timeoutMs, maxConnections);
            case 5:
                parcelObjectLength = SafeParcelReader.validateObjectHeader(parcel);
                int requestVersion = 0;
                Account account2 = null;
                int sessionCode = 0;
                GoogleSignInAccount signInAccount = null;
                while (parcel.dataPosition() < parcelObjectLength) {
                    int pos5 = parcel.readInt();
                    char field5 = (char) pos5;
                    if (field5 != '\u0001') {
                        if (field5 != '\u0002') {
                            if (field5 != '\u0003') {
                                if (field5 != '\u0004') {
                                    SafeParcelReader.skipUnknownField(parcel, pos5);
                                } else {
                                    signInAccount = (GoogleSignInAccount) SafeParcelReader.createParcelable(parcel, pos5, GoogleSignInAccount.CREATOR);
                                }
                            } else {
                                sessionCode = SafeParcelReader.readInt(parcel, pos5);
                            }
                        } else {
                            account2 = (Account) SafeParcelReader.createParcelable(parcel, pos5, Account.CREATOR);
                        }
                    } else {
                        requestVersion = SafeParcelReader.readInt(parcel, pos5);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelObjectLength);
                return new AccountRequest(requestVersion, account2, sessionCode, signInAccount);
            case 6:
                parcelObjectLength = SafeParcelReader.validateObjectHeader(parcel);
                IBinder accountAccessor = null;
                ConnectionResult errorInfoParcel = null;
                boolean servicePresent = false;
                boolean relaxedCheck = false;
                int contentVersion = 0;
                while (parcel.dataPosition() < parcelObjectLength) {
                    int pos6 = parcel.readInt();
                    char field6 = (char) pos6;
                    if (field6 != '\u0001') {
                        if (field6 != '\u0002') {
                            if (field6 != '\u0003') {
                                if (field6 != '\u0004') {
                                    if (field6 != '\u0005') {
                                        SafeParcelReader.skipUnknownField(parcel, pos6);
                                    } else {
                                        relaxedCheck = SafeParcelReader.readBoolean(parcel, pos6);
                                    }
                                } else {
                                    servicePresent = SafeParcelReader.readBoolean(parcel, pos6);
                                }
                            } else {
                                errorInfoParcel = (ConnectionResult) SafeParcelReader.createParcelable(parcel, pos6, ConnectionResult.CREATOR);
                            }
                        } else {
                            accountAccessor = SafeParcelReader.readIBinder(parcel, pos6);
                        }
                    } else {
                        contentVersion = SafeParcelReader.readInt(parcel, pos6);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelObjectLength);
                return new ServiceConnectionData(contentVersion, accountAccessor, errorInfoParcel, servicePresent, relaxedCheck);
            case 7:
                parcelObjectLength = SafeParcelReader.validateObjectHeader(parcel);
                String str = "";
                GoogleSignInAccount acct = null;
                String obfuscatedAuthInfo = str;
                while (parcel.dataPosition() < parcelObjectLength) {
                    int pos7 = parcel.readInt();
                    char field7 = (char) pos7;
                    if (field7 != '\u0004') {
                        if (field7 != '\u0007') {
                            if (field7 != '\b') {
                                SafeParcelReader.skipUnknownField(parcel, pos7);
                            } else {
                                obfuscatedAuthInfo = SafeParcelReader.createString(parcel, pos7);
                            }
                        } else {
                            acct = (GoogleSignInAccount) SafeParcelReader.createParcelable(parcel, pos7, GoogleSignInAccount.CREATOR);
                        }
                    } else {
                        str = SafeParcelReader.createString(parcel, pos7);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelObjectLength);
                return new SignInAccount(str, acct, obfuscatedAuthInfo);
            case 8:
                parcelObjectLength = SafeParcelReader.validateObjectHeader(parcel);
                int orientationCode = 0;
                boolean finishOnTap = false;
                boolean hudEnabled = false;
                SessionFlag sessionFlag = null;
                AttestationData attestationData = null;
                String desiredStoryId = null;
                PasswordRequest passwordRequest = null;
                UserPresenceFlag userPresence = null;
                while (parcel.dataPosition() < parcelObjectLength) {
                    int pos8 = parcel.readInt();
                    switch ((char) pos8) {
                        case 1:
                            userPresence = (UserPresenceFlag) SafeParcelReader.createParcelable(parcel, pos8, UserPresenceFlag.CREATOR);
                            break;
                        case 2:
                            passwordRequest = (PasswordRequest) SafeParcelReader.createParcelable(parcel, pos8, PasswordRequest.CREATOR);
                            break;
                        case 3:
                            desiredStoryId = SafeParcelReader.createString(parcel, pos8);
                            break;
                        case 4:
                            finishOnTap = SafeParcelReader.readBoolean(parcel, pos8);
                            break;
                        case 5:
                            orientationCode = SafeParcelReader.readInt(parcel, pos8);
                            break;
                        case 6:
                            attestationData = (AttestationData) SafeParcelReader.createParcelable(parcel, pos8, AttestationData.CREATOR);
                            break;
                        case 7:
                            sessionFlag = (SessionFlag) SafeParcelReader.createParcelable(parcel, pos8, SessionFlag.CREATOR);
                            break;
                        case 8:
                            hudEnabled = SafeParcelReader.readBoolean(parcel, pos8);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, pos8);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelObjectLength);
                return new PanoramaOptions(userPresence, passwordRequest, desiredStoryId, finishOnTap, orientationCode, attestationData, sessionFlag, hudEnabled);
            case 9:
                parcelObjectLength = SafeParcelReader.validateObjectHeader(parcel);
                PendingIntent pi = null;
                while (parcel.dataPosition() < parcelObjectLength) {
                    int pos9 = parcel.readInt();
                    if ((char) pos9 != '\u0001') {
                        SafeParcelReader.skipUnknownField(parcel, pos9);
                    } else {
                        pi = (PendingIntent) SafeParcelReader.createParcelable(parcel, pos9, PendingIntent.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelObjectLength);
                return new PendingIntentHolder(pi);
            case 10:
                parcelObjectLength = SafeParcelReader.validateObjectHeader(parcel);
                int code = 0;
                while (parcel.dataPosition() < parcelObjectLength) {
                    int pos10 = parcel.readInt();
                    if ((char) pos10 != '\u0001') {
                        SafeParcelReader.skipUnknownField(parcel, pos10);
                    } else {
                        code = SafeParcelReader.readInt(parcel, pos10);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelObjectLength);
                return new VersionHolder(code);
            case 11:
                parcelObjectLength = SafeParcelReader.validateObjectHeader(parcel);
                boolean enabled = false;
                int level = 0;
                String sdkVersion = null;
                String packageName = null;
                String apiVersion = null;
                String locale = null;
                while (parcel.dataPosition() < parcelObjectLength) {
                    int pos11 = parcel.readInt();
                    switch ((char) pos11) {
                        case 1:
                            locale = SafeParcelReader.createString(parcel, pos11);
                            break;
                        case 2:
                            sdkVersion = SafeParcelReader.createString(parcel, pos11);
                            break;
                        case 3:
                            packageName = SafeParcelReader.createString(parcel, pos11);
                            break;
                        case 4:
                            apiVersion = SafeParcelReader.createString(parcel, pos11);
                            break;
                        case 5:
                            enabled = SafeParcelReader.readBoolean(parcel, pos11);
                            break;
                        case 6:
                            level = SafeParcelReader.readInt(parcel, pos11);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, pos11);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelObjectLength);
                return new ClientInfo(locale, sdkVersion, packageName, apiVersion, enabled, level);
            case 12:
                parcelObjectLength = SafeParcelReader.validateObjectHeader(parcel);
                boolean strict = false;
                ArrayList languages = null;
                String countryCode = null;
                String deviceName = null;
                boolean truncate = false;
                String type = null;
                boolean isSimple = false;
                while (parcel.dataPosition() < parcelObjectLength) {
                    int pos12 = parcel.readInt();
                    switch ((char) pos12) {
                        case 1:
                            isSimple = SafeParcelReader.readBoolean(parcel, pos12);
                            break;
                        case 2:
                            deviceName = SafeParcelReader.createString(parcel, pos12);
                            break;
                        case 3:
                            countryCode = SafeParcelReader.createString(parcel, pos12);
                            break;
                        case 4:
                            truncate = SafeParcelReader.readBoolean(parcel, pos12);
                            break;
                        case 5:
                            type = SafeParcelReader.createString(parcel, pos12);
                            break;
                        case 6:
                            languages = SafeParcelReader.createStringList(parcel, pos12);
                            break;
                        case 7:
                            strict = SafeParcelReader.readBoolean(parcel, pos12);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, pos12);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelObjectLength);
                return new PasswordRequest(isSimple, deviceName, countryCode, truncate, type, languages, strict);
            case 13:
                parcelObjectLength = SafeParcelReader.validateObjectHeader(parcel);
                boolean expired = false;
                String sessionId = null;
                while (parcel.dataPosition() < parcelObjectLength) {
                    int pos13 = parcel.readInt();
                    char field13 = (char) pos13;
                    if (field13 != '\u0001') {
                        if (field13 != '\u0002') {
                            SafeParcelReader.skipUnknownField(parcel, pos13);
                        } else {
                            sessionId = SafeParcelReader.createString(parcel, pos13);
                        }
                    } else {
                        expired = SafeParcelReader.readBoolean(parcel, pos13);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelObjectLength);
                return new SessionFlag(expired, sessionId);
            case 14:
                parcelObjectLength = SafeParcelReader.validateObjectHeader(parcel);
                byte[] clientData = null;
                String attestationFmt = null;
                boolean isPresent = false;
                while (parcel.dataPosition() < parcelObjectLength) {
                    int pos14 = parcel.readInt();
                    char field14 = (char) pos14;
                    if (field14 != '\u0001') {
                        if (field14 != '\u0002') {
                            if (field14 != '\u0003') {
                                SafeParcelReader.skipUnknownField(parcel, pos14);
                            } else {
                                attestationFmt = SafeParcelReader.createString(parcel, pos14);
                            }
                        } else {
                            clientData = SafeParcelReader.createByteArray(parcel, pos14);
                        }
                    } else {
                        isPresent = SafeParcelReader.readBoolean(parcel, pos14);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelObjectLength);
                return new AttestationData(isPresent, clientData, attestationFmt);
            case 15:
                parcelObjectLength = SafeParcelReader.validateObjectHeader(parcel);
                boolean present = false;
                while (parcel.dataPosition() < parcelObjectLength) {
                    int pos15 = parcel.readInt();
                    if ((char) pos15 != '\u0001') {
                        SafeParcelReader.skipUnknownField(parcel, pos15);
                    } else {
                        present = SafeParcelReader.readBoolean(parcel, pos15);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelObjectLength);
                return new UserPresenceFlag(present);
            case 16:
                parcelObjectLength = SafeParcelReader.validateObjectHeader(parcel);
                ClientIdentity clientIdentity = null;
                String payload = null;
                int flags = 0;
                while (parcel.dataPosition() < parcelObjectLength) {
                    int pos16 = parcel.readInt();
                    char field16 = (char) pos16;
                    if (field16 != '\u0001') {
                        if (field16 != '\u0002') {
                            if (field16 != '\u0003') {
                                SafeParcelReader.skipUnknownField(parcel, pos16);
                            } else {
                                flags = SafeParcelReader.readInt(parcel, pos16);
                            }
                        } else {
                            payload = SafeParcelReader.createString(parcel, pos16);
                        }
                    } else {
                        clientIdentity = (ClientIdentity) SafeParcelReader.createParcelable(parcel, pos16, ClientIdentity.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelObjectLength);
                return new ChallengeResponse(clientIdentity, payload, flags);
            case 17:
                parcelObjectLength = SafeParcelReader.validateObjectHeader(parcel);
                PendingIntent lastPi = null;
                while (parcel.dataPosition() < parcelObjectLength) {
                    int pos17 = parcel.readInt();
                    if ((char) pos17 != '\u0001') {
                        SafeParcelReader.skipUnknownField(parcel, pos17);
                    } else {
                        lastPi = (PendingIntent) SafeParcelReader.createParcelable(parcel, pos17, PendingIntent.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelObjectLength);
                return new SignInIntentHolder(lastPi);
            case 18:
                parcelObjectLength = SafeParcelReader.validateObjectHeader(parcel);
                String authHeader = null;
                GoogleSignInOptions signInOptions = null;
                while (parcel.dataPosition() < parcelObjectLength) {
                    int pos18 = parcel.readInt();
                    char field18 = (char) pos18;
                    if (field18 != '\u0002') {
                        if (field18 != '\u0005') {
                            SafeParcelReader.skipUnknownField(parcel, pos18);
                        } else {
                            signInOptions = (GoogleSignInOptions) SafeParcelReader.createParcelable(parcel, pos18, GoogleSignInOptions.CREATOR);
                        }
                    } else {
                        authHeader = SafeParcelReader.createString(parcel, pos18);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelObjectLength);
                return new SignInConfiguration(authHeader, signInOptions);
            case 19:
                parcelObjectLength = SafeParcelReader.validateObjectHeader(parcel);
                String deviceInfo = null;
                String abGroup = null;
                while (parcel.dataPosition() < parcelObjectLength) {
                    int pos19 = parcel.readInt();
                    char field19 = (char) pos19;
                    if (field19 != '\u0001') {
                        if (field19 != '\u0002') {
                            SafeParcelReader.skipUnknownField(parcel, pos19);
                        } else {
                            abGroup = SafeParcelReader.createString(parcel, pos19);
                        }
                    } else {
                        deviceInfo = SafeParcelReader.createString(parcel, pos19);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelObjectLength);
                return new ClientIdentity(deviceInfo, abGroup);
            case 20:
                String name = parcel.readString();
                try {
                    for (Transport knownTransport : Transport.values()) {
                        if (name.equals(knownTransport.a)) {
                            return knownTransport;
                        }
                    }
                    if (!name.equals("hybrid")) {
                        throw new UnsupportedTransportException(StringUtil.concat("Transport ", name, " not supported"));
                    }
                    return Transport.HYBRID;
                } catch (UnsupportedTransportException e) {
                    ErrorLogger.log(e);
                    return null;
                }
            case 21:
                String asString = parcel.readString();
                try {
                    return TransportKind.fromString(asString);
                } catch (InvalidValueException e2) {
                    ErrorLogger.log(e2);
                    return null;
                }
            case 22:
                parcelObjectLength = SafeParcelReader.validateObjectHeader(parcel);
                LatLng target = null;
                float zoom = 0.0f;
                float bearing = 0.0f;
                float tilt = 0.0f;
                while (parcel.dataPosition() < parcelObjectLength) {
                    int pos20 = parcel.readInt();
                    char field20 = (char) pos20;
                    if (field20 != '\u0002') {
                        if (field20 != '\u0003') {
                            if (field20 != '\u0004') {
                                if (field20 != '\u0005') {
                                    SafeParcelReader.skipUnknownField(parcel, pos20);
                                } else {
                                    bearing = SafeParcelReader.readFloat(parcel, pos20);
                                }
                            } else {
                                tilt = SafeParcelReader.readFloat(parcel, pos20);
                            }
                        } else {
                            zoom = SafeParcelReader.readFloat(parcel, pos20);
                        }
                    } else {
                        target = (LatLng) SafeParcelReader.createParcelable(parcel, pos20, LatLng.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelObjectLength);
                return new CameraPosition(target, zoom, tilt, bearing);
            case 23:
                parcelObjectLength = SafeParcelReader.validateObjectHeader(parcel);
                Intent intent = null;
                while (parcel.dataPosition() < parcelObjectLength) {
                    int pos21 = parcel.readInt();
                    if ((char) pos21 != '\u0001') {
                        SafeParcelReader.skipUnknownField(parcel, pos21);
                    } else {
                        intent = (Intent) SafeParcelReader.createParcelable(parcel, pos21, Intent.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelObjectLength);
                return new IntentHolder(intent);
            case 24:
                parcelObjectLength = SafeParcelReader.validateObjectHeader(parcel);
                int statusCode = 0;
                PendingIntent intent2 = null;
                int errorCode = 0;
                Integer extras = null;
                String description = null;
                while (parcel.dataPosition() < parcelObjectLength) {
                    int pos24 = parcel.readInt();
                    char field24 = (char) pos24;
                    if (field24 != 1) {
                        if (field24 != 2) {
                            if (field24 != 3) {
                                if (field24 != 4) {
                                    if (field24 != 5) {
                                        SafeParcelReader.skipUnknownField(parcel, pos24);
                                    } else {
                                        extras = SafeParcelReader.readIntegerObject(parcel, pos24);
                                    }
                                } else {
                                    description = SafeParcelReader.createString(parcel, pos24);
                                }
                            } else {
                                intent2 = (PendingIntent) SafeParcelReader.createParcelable(parcel, pos24, PendingIntent.CREATOR);
                            }
                        } else {
                            errorCode = SafeParcelReader.readInt(parcel, pos24);
                        }
                    } else {
                        statusCode = SafeParcelReader.readInt(parcel, pos24);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelObjectLength);
                return new ConnectionResult(statusCode, errorCode, intent2, description, extras);
            case 25:
                parcelObjectLength = SafeParcelReader.validateObjectHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < parcelObjectLength) {
                    int pos25 = parcel.readInt();
                    if ((char) pos25 != '\u0001') {
                        SafeParcelReader.skipUnknownField(parcel, pos25);
                    } else {
                        flag = SafeParcelReader.readBoolean(parcel, pos25);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelObjectLength);
                return new ExtensionFlag(flag);
            case 26:
                parcelObjectLength = SafeParcelReader.validateObjectHeader(parcel);
                CredentialDescriptor credentialDescriptor = null;
                UserEntity userEntity = null;
                AuthenticatorSelection authenticatorSelection = null;
                while (parcel.dataPosition() < parcelObjectLength) {
                    int pos22 = parcel.readInt();
                    char field22 = (char) pos22;
                    if (field22 != '\u0001') {
                        if (field22 != '\u0002') {
                            if (field22 != '\u0003') {
                                SafeParcelReader.skipUnknownField(parcel, pos22);
                            } else {
                                credentialDescriptor = (CredentialDescriptor) SafeParcelReader.createParcelable(parcel, pos22, CredentialDescriptor.CREATOR);
                            }
                        } else {
                            userEntity = (UserEntity) SafeParcelReader.createParcelable(parcel, pos22, UserEntity.CREATOR);
                        }
                    } else {
                        authenticatorSelection = (AuthenticatorSelection) SafeParcelReader.createParcelable(parcel, pos22, AuthenticatorSelection.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelObjectLength);
                CredentialBundle bundle = new CredentialBundle();
                bundle.authenticatorSelection = authenticatorSelection;
                bundle.userEntity = userEntity;
                bundle.credentialDescriptor = credentialDescriptor;
                return bundle;
            case 27:
                parcelObjectLength = SafeParcelReader.validateObjectHeader(parcel);
                long value = 0;
                while (parcel.dataPosition() < parcelObjectLength) {
                    int pos27 = parcel.readInt();
                    if ((char) pos27 != '\u0001') {
                        SafeParcelReader.skipUnknownField(parcel, pos27);
                    } else {
                        value = SafeParcelReader.readLong(parcel, pos27);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelObjectLength);
                return new LongParcelable(value);
            case 28:
                parcelObjectLength = SafeParcelReader.validateObjectHeader(parcel);
                int paddingValue = 0;
                byte compassEnabled = -1;
                byte mapToolbarEnabled = -1;
                int mapType = 0;
                CameraPosition camera = null;
                byte cameraTargetBounds = -1;
                byte indoorEnabled = -1;
                byte stableScroll = -1;
                byte stableZoom = -1;
                byte tiltGestures = -1;
                byte zoomControls = -1;
                byte myLocation = -1;
                byte zoomGestures = -1;
                byte scrollGestures = -1;
                Float minZoomPref = null;
                Float maxZoomPref = null;
                LatLngBounds latLngBounds = null;
                byte ambientEnabled = -1;
                Integer defaultPadding = null;
                String mapId = null;
                while (parcel.dataPosition() < parcelObjectLength) {
                    int pos28 = parcel.readInt();
                    switch ((char) pos28) {
                        case 2:
                            compassEnabled = SafeParcelReader.readByte(parcel, pos28);
                            break;
                        case 3:
                            mapToolbarEnabled = SafeParcelReader.readByte(parcel, pos28);
                            break;
                        case 4:
                            mapType = SafeParcelReader.readInt(parcel, pos28);
                            break;
                        case 5:
                            camera = (CameraPosition) SafeParcelReader.createParcelable(parcel, pos28, CameraPosition.CREATOR);
                            break;
                        case 6:
                            cameraTargetBounds = SafeParcelReader.readByte(parcel, pos28);
                            break;
                        case 7:
                            indoorEnabled = SafeParcelReader.readByte(parcel, pos28);
                            break;
                        case 8:
                            stableScroll = SafeParcelReader.readByte(parcel, pos28);
                            break;
                        case 9:
                            stableZoom = SafeParcelReader.readByte(parcel, pos28);
                            break;
                        case 10:
                            tiltGestures = SafeParcelReader.readByte(parcel, pos28);
                            break;
                        case 11:
                            zoomControls = SafeParcelReader.readByte(parcel, pos28);
                            break;
                        case 12:
                            myLocation = SafeParcelReader.readByte(parcel, pos28);
                            break;
                        case 14:
                            zoomGestures = SafeParcelReader.readByte(parcel, pos28);
                            break;
                        case 15:
                            scrollGestures = SafeParcelReader.readByte(parcel, pos28);
                            break;
                        case 16:
                            minZoomPref = SafeParcelReader.readFloatObject(parcel, pos28);
                            break;
                        case 17:
                            maxZoomPref = SafeParcelReader.readFloatObject(parcel, pos28);
                            break;
                        case 18:
                            latLngBounds = (LatLngBounds) SafeParcelReader.createParcelable(parcel, pos28, LatLngBounds.CREATOR);
                            break;
                        case 19:
                            ambientEnabled = SafeParcelReader.readByte(parcel, pos28);
                            break;
                        case 20:
                            defaultPadding = SafeParcelReader.readIntegerObject(parcel, pos28);
                            break;
                        case 21:
                            mapId = SafeParcelReader.createString(parcel, pos28);
                            break;
                        case 23:
                            paddingValue = SafeParcelReader.readInt(parcel, pos28);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, pos28);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelObjectLength);
                GoogleMapOptions options = new GoogleMapOptions(0);
                // Reset to defaults before applying the parcelled values
                options.c = -1;
                options.J = null;
                options.K = null;
                options.L = null;
                options.N = null;
                options.O = null;
                options.a = BoolConverter.toBoolean(compassEnabled);
                options.b = BoolConverter.toBoolean(mapToolbarEnabled);
                options.c = mapType;
                options.d = camera;
                options.e = BoolConverter.toBoolean(cameraTargetBounds);
                options.f = BoolConverter.toBoolean(indoorEnabled);
                options.C = BoolConverter.toBoolean(stableScroll);
                options.D = BoolConverter.toBoolean(stableZoom);
                options.E = BoolConverter.toBoolean(tiltGestures);
                options.F = BoolConverter.toBoolean(zoomControls);
                options.G = BoolConverter.toBoolean(myLocation);
                options.H = BoolConverter.toBoolean(zoomGestures);
                options.I = BoolConverter.toBoolean(scrollGestures);
                options.J = minZoomPref;
                options.K = maxZoomPref;
                options.L = latLngBounds;
                options.M = BoolConverter.toBoolean(ambientEnabled);
                options.N = defaultPadding;
                options.O = mapId;
                options.P = paddingValue;
                return options;
            default:
                parcelObjectLength = SafeParcelReader.validateObjectHeader(parcel);
                String clientType = null;
                String osVersion = null;
                String appVersion = null;
                String appSource = null;
                String screenDensity = null;
                String icanVersion = null;
                String region = null;
                boolean supportsGzip = false;
                while (parcel.dataPosition() < parcelObjectLength) {
                    int posDefault = parcel.readInt();
                    switch ((char) posDefault) {
                        case 1:
                            clientType = SafeParcelReader.createString(parcel, posDefault);
                            break;
                        case 2:
                            osVersion = SafeParcelReader.createString(parcel, posDefault);
                            break;
                        case 3:
                            appSource = SafeParcelReader.createString(parcel, posDefault);
                            break;
                        case 4:
                            appVersion = SafeParcelReader.createString(parcel, posDefault);
                            break;
                        case 5:
                            region = SafeParcelReader.createString(parcel, posDefault);
                            break;
                        case 6:
                            icanVersion = SafeParcelReader.createString(parcel, posDefault);
                            break;
                        case 7:
                            supportsGzip = SafeParcelReader.readBoolean(parcel, posDefault);
                            break;
                        case 8:
                            screenDensity = SafeParcelReader.createString(parcel, posDefault);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, posDefault);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelObjectLength);
                return new ClientSettings(clientType, osVersion, region, appVersion, appSource, icanVersion, supportsGzip, screenDensity);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new ConnectionParams[i];
            case 1:
                return new GoogleSignInOptions[i];
            case 2:
                return new IdTokenRequest[i];
            case 3:
                return new ResponseWrapper2[i];
            case 4:
                return new ServerSettings[i];
            case 5:
                return new AccountRequest[i];
            case 6:
                return new ServiceConnectionData[i];
            case 7:
                return new SignInAccount[i];
            case 8:
                return new PanoramaOptions[i];
            case 9:
                return new PendingIntentHolder[i];
            case 10:
                return new VersionHolder[i];
            case 11:
                return new ClientInfo[i];
            case 12:
                return new PasswordRequest[i];
            case 13:
                return new SessionFlag[i];
            case 14:
                return new AttestationData[i];
            case 15:
                return new UserPresenceFlag[i];
            case 16:
                return new ChallengeResponse[i];
            case 17:
                return new SignInIntentHolder[i];
            case 18:
                return new SignInConfiguration[i];
            case 19:
                return new ClientIdentity[i];
            case 20:
                return new Transport[i];
            case 21:
                return new TransportKind[i];
            case 22:
                return new CameraPosition[i];
            case 23:
                return new IntentHolder[i];
            case 24:
                return new ConnectionResult[i];
            case 25:
                return new ExtensionFlag[i];
            case 26:
                return new CredentialBundle[i];
            case 27:
                return new LongParcelable[i];
            case 28:
                return new GoogleMapOptions[i];
            default:
                return new ClientSettings[i];
        }
    }
}
