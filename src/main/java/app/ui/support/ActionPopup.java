/*
 * Turns one abstract base into one of several roles, chosen by the constructor, with the three
 * Object fields holding different things in each. The no-argument constructor sets up a counter, a
 * flag and a BlockEvaluation built with 10, which runCancellable uses to queue cancellable work.
 * The Context constructor leaves factories null, so wrapMenuItem can fill it lazily with a cache
 * of menu item wrappers. The constructor taking a Class and factories builds an unmodifiable map
 * from primitive class to factory, which getPrimitive reads to turn a parsed key message into a
 * working primitive.
 */
package app.ui.support;

import android.content.Context;
import android.view.MenuItem;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.crypto.tink.internal.q_2;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.b_2;
import com.google.crypto.tink.shaded.protobuf.l_2;
import com.google.mlkit.common.MlKitException;

import app.ui.view.Recomposer;

import collection.MenuItemMap;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.spec.SecretKeySpec;

import keymanager.KeyManagerRegistry;

import proto.AesCmacKeyProto;
import proto.AesCtrKeyProto;
import proto.AesGcmKeyProto;
import proto.AesGcmSivKeyProto;
import proto.ChaChaKeyProto;
import proto.EcdsaKeyProto;
import proto.EciesKeyProto;
import proto.HashType;
import proto.HmacKeyProto;
import proto.KeyTemplate;
import proto.KeyTemplateProto;
import proto.KeyWithPrefixProto;
import proto.KmsKeyProto;
import proto.PrefixedKeyTemplateProto;

import registry.KeyManagerEntry;

import app.callbacks3.BlockEvaluation;

import tasks.CancelListener;

import app.util5.AppUtils;

public abstract class ActionPopup {
    /**
     * Holds an AtomicInteger, a MenuItemMap, an unmodifiable map from primitive class to factory,
     * or a KeyMaterial, depending on the constructor; each method casts it to the form it expects,
     * so a method only works on instances built by the matching constructor.
     */
    public Object factories;
    /**
     * Set to an AtomicBoolean, to the first factory's primitive class (or Void.class), or to a
     * KeyHandle, depending on the constructor.
     */
    public Object primitiveClass;
    /**
     * Final, so each constructor sets it exactly once: a BlockEvaluation, a Context, a Class or a
     * KeyContext; wrapMenuItem relies on it being a Context.
     */
    public final Object taskQueue;

    public ActionPopup() {
        this.factories = new AtomicInteger(0);
        this.primitiveClass = new AtomicBoolean(false);
        this.taskQueue = new BlockEvaluation(10);
    }

    /**
     * Precondition: the counter in factories is above zero, which AppUtils.requireStateTrue checks
     * before anything else. A token that is already cancelled short-circuits to a cancelled task,
     * with nothing queued. Otherwise the task is returned at once, and it completes only through
     * the Recomposer and CancelListener handed to the BlockEvaluation.
     */
    public final Task runCancellable(Executor executor, Callable callable, CancellationToken cancellationToken) {
        AppUtils.requireStateTrue(((AtomicInteger) this.factories).get() > 0);
        if (cancellationToken.isCancellationRequested()) {
            return Tasks.forCanceled();
        }
        CancellationTokenSource cancellationTokenSource = new CancellationTokenSource();
        // Binding the completion source to the inner token means that cancelling
        // cancellationTokenSource cancels the returned task, separately from the caller's token.
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource(cancellationTokenSource.getToken());
        CancelListener executor2 = new CancelListener(executor, cancellationToken, cancellationTokenSource, taskCompletionSource);
        BlockEvaluation blockEvaluation = (BlockEvaluation) this.taskQueue;
        blockEvaluation.execute(new Recomposer(this, cancellationToken, cancellationTokenSource, callable, taskCompletionSource), executor2);
        return taskCompletionSource.getTask();
    }

    /**
     * Defaults to 1; subclasses may override it.
     */
    public int getVersion() {
        return 1;
    }

    public abstract io.KeyFormat getKeyFormat();

    public abstract KeyTemplate getDefaultKeyFormat();

    public abstract String getKeyType();

    public abstract void checkParams() throws MlKitException;

    public abstract ActionPopup deriveKey(derivation.DerivationParams holder);

    public abstract b_2 parseKey(l_2 bytes) throws InvalidProtocolBufferException;

    public abstract void checkKeyFormat();

    public abstract void validateKey(b_2 key) throws GeneralSecurityException;

    /**
     * Items that are not SupportMenuItem pass through unchanged. Others are wrapped at most once
     * per item, so calling it twice with the same item returns the identical wrapper object.
     */
    public final MenuItem wrapMenuItem(MenuItem menuItem) {
        if (!(menuItem instanceof v1.SupportMenuItem)) {
            return menuItem;
        }
        v1.SupportMenuItem supportMenuItem = (v1.SupportMenuItem) menuItem;
        // Created lazily because the Context constructor leaves factories null.
        if (((MenuItemMap) this.factories) == null) {
            this.factories = new MenuItemMap();
        }
        MenuItem menuItem2 = (MenuItem) ((MenuItemMap) this.factories).getOrDefault(supportMenuItem, null);
        if (menuItem2 == null) {
            // The wrapper is built from taskQueue as a Context and cached under the original item
            // before it is returned.
            menuItem2 = new MyLibraryViewModel((Context) this.taskQueue, supportMenuItem);
            ((MenuItemMap) this.factories).put(supportMenuItem, menuItem2);
        }
        return menuItem2;
    }

    /**
     * Looks up the factory registered for cls in the map built by the Class-and-factories
     * constructor, then lets that factory's tag decide how keyProto is read. The tag fixes which
     * key message type keyProto is cast to, so passing a different message type throws
     * ClassCastException.
     */
    public final Object getPrimitive(b_2 keyProto, Class cls) throws GeneralSecurityException {
        q_2 factory = (q_2) ((Map) this.factories).get(cls);
        if (factory != null) {
            switch (((io.FactoryTag) factory).tag) {
                case 0:
                    EciesKeyProto eciesKeyProto = (EciesKeyProto) keyProto;
                    io.CryptoConfigCode registry = new io.CryptoConfigCode(1);
                    // Two inner primitives are resolved, one from the cipher key and one from the
                    // MAC key, and the tag size comes from the MAC key's params.
                    return new primitive.HybridEncryptImpl((primitive.HybridEncrypt) registry.resolvePrimitive(eciesKeyProto.getCipherKey(), primitive.HybridEncrypt.class), (keymanager.HybridPrimitiveClass) new hybrid.HybridKeyFactory().resolvePrimitive(eciesKeyProto.getMacKey(), keymanager.HybridPrimitiveClass.class), eciesKeyProto.getMacKey().getParams().getTagSize());
                case 1:
                    AesGcmKeyProto aesGcmKeyProto = (AesGcmKeyProto) keyProto;
                    return new primitive.AesGcmPrimitive(aesGcmKeyProto.getKeyValue().toByteArray(), aesGcmKeyProto.getParams().getIvSize());
                case 2:
                    AesCtrKeyProto aesCtrKeyProto = (AesCtrKeyProto) keyProto;
                    return new primitive.AesCtrPrimitive(aesCtrKeyProto.getKeyValue().toByteArray(), aesCtrKeyProto.getParams().getIvSize());
                case 3:
                    AesGcmSivKeyProto aesGcmSivKeyProto = (AesGcmSivKeyProto) keyProto;
                    return new primitive.AesGcmSivPrimitive(aesGcmSivKeyProto.getKeyValue().toByteArray());
                case 4:
                    KmsKeyProto kmsKeyProto = (KmsKeyProto) keyProto;
                    return new kms.KmsAeadPrimitive(kmsKeyProto.getKeyValue().toByteArray());
                case 5:
                    AesCmacKeyProto aesCmacKeyProto = (AesCmacKeyProto) keyProto;
                    // The second argument, 0 here and 1 in the ChaCha case, is the only difference
                    // between the two uses of VariantAeadPrimitive.
                    return new primitive.VariantAeadPrimitive(aesCmacKeyProto.getKeyValue().toByteArray(), 0);
                case 6:
                    String keyUri = ((KeyTemplateProto) keyProto).getParams().getKeyUri();
                    // Returns the key manager found for the key URI in the registry, rather than
                    // building a new primitive.
                    return ((KeyManagerEntry) KeyManagerRegistry.lookupRegistry(keyUri)).getKeyManager(keyUri);
                case 7:
                    PrefixedKeyTemplateProto prefixedKeyTemplateProto = (PrefixedKeyTemplateProto) keyProto;
                    String prefixedKeyUri = prefixedKeyTemplateProto.getParams().getKeyUri();
                    // Pairs the key template from the params with the key manager looked up by the
                    // same URI.
                    return new io.LegacyKeyWrapper(prefixedKeyTemplateProto.getParams().getKeyTemplate(), ((KeyManagerEntry) KeyManagerRegistry.lookupRegistry(prefixedKeyUri)).getKeyManager(prefixedKeyUri));
                case 8:
                    ChaChaKeyProto chaChaKeyProto = (ChaChaKeyProto) keyProto;
                    return new primitive.VariantAeadPrimitive(chaChaKeyProto.getKeyValue().toByteArray(), 1);
                case 9:
                    EcdsaKeyProto ecdsaKeyProto = (EcdsaKeyProto) keyProto;
                    return new primitive.EcdsaSignPrimitive(ecdsaKeyProto.getKeyValue().toByteArray());
                case 10:
                    KeyWithPrefixProto keyWithPrefixProto = (KeyWithPrefixProto) keyProto;
                    return new primitive.MacPrimitive(new primitive.PrimitiveKey(keyWithPrefixProto.getKeyValue().toByteArray()), keyWithPrefixProto.getParams().getTagSize());
                default:
                    // Any tag above 10 is read as an HMAC key. The hash is chosen by enum ordinal,
                    // not by name: 1 is SHA1, 2 SHA384, 3 SHA256, 4 SHA512 and 5 SHA224. For
                    // example, ordinal 3 with tag size 16 gives an HMACSHA256 MAC cut to 16.
                    // Ordinal 0, or any ordinal above 5, throws GeneralSecurityException, and
                    // reordering HashType constants changes this mapping.
                    HmacKeyProto hmacKeyProto = (HmacKeyProto) keyProto;
                    HashType hashType = hmacKeyProto.getParams().getHash();
                    SecretKeySpec secretKeySpec = new SecretKeySpec(hmacKeyProto.getKeyValue().toByteArray(), "HMAC");
                    int tagSize = hmacKeyProto.getParams().getTagSize();
                    int ordinal = hashType.ordinal();
                    if (ordinal == 1) {
                        return new primitive.MacPrimitive(new primitive.JceMac("HMACSHA1", secretKeySpec), tagSize);
                    }
                    if (ordinal == 2) {
                        return new primitive.MacPrimitive(new primitive.JceMac("HMACSHA384", secretKeySpec), tagSize);
                    }
                    if (ordinal == 3) {
                        return new primitive.MacPrimitive(new primitive.JceMac("HMACSHA256", secretKeySpec), tagSize);
                    }
                    if (ordinal == 4) {
                        return new primitive.MacPrimitive(new primitive.JceMac("HMACSHA512", secretKeySpec), tagSize);
                    }
                    if (ordinal == 5) {
                        return new primitive.MacPrimitive(new primitive.JceMac("HMACSHA224", secretKeySpec), tagSize);
                    }
                    throw new GeneralSecurityException("unknown hash");
            }
        }
        // Reached when no factory is registered for cls, including when the map is empty.
        throw new IllegalArgumentException("Requested primitive class " + cls.getCanonicalName() + " not supported.");
    }

    /**
     * Stores the context, key material and handle as given, with no checks.
     */
    public ActionPopup(model.KeyContext keyContext, model.KeyMaterial keyMaterial, handle.KeyHandle keyHandle) {
        this.taskQueue = keyContext;
        this.factories = keyMaterial;
        this.primitiveClass = keyHandle;
    }

    /**
     * Sets only taskQueue; factories stays null and primitiveClass stays null.
     */
    public ActionPopup(Context context) {
        this.taskQueue = context;
    }

    /**
     * Keys the map by each factory's primitive class and rejects repeats. For example, two
     * factories for class A throw IllegalArgumentException, while factories for A and then B
     * succeed, and primitiveClass becomes A.
     */
    public ActionPopup(Class cls, q_2... primitiveFactories) {
        this.taskQueue = cls;
        HashMap hashMap = new HashMap();
        for (q_2 factory : primitiveFactories) {
            if (hashMap.containsKey(factory.a)) {
                throw new IllegalArgumentException("KeyTypeManager constructed with duplicate factories for primitive " + factory.a.getCanonicalName());
            }
            hashMap.put(factory.a, factory);
        }
        // With no factories, Void.class is used, and getPrimitive then finds nothing for any
        // class.
        this.primitiveClass = primitiveFactories.length > 0 ? primitiveFactories[0].a : Void.class;
        // Wrapped as unmodifiable, so the set of supported primitives is fixed after construction.
        this.factories = Collections.unmodifiableMap(hashMap);
    }
}
