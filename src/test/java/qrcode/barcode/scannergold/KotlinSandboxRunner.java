/*
 * Runs Robolectric tests with kotlin.* classes loaded by the sandbox's instrumenting class loader,
 * by adjusting the default class-loader configuration for each test method.
 */
package qrcode.barcode.scannergold;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric loads kotlin.* outside its sandbox; the app's kotlin.streams.jdk8 class calls an
 * Activity, so it has to be loaded inside, with the sandbox's Activity.
 */
public class KotlinSandboxRunner extends RobolectricTestRunner {

    public KotlinSandboxRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Starting from the default configuration keeps all its other package and class rules;
        // only the kotlin. exclusion is dropped.
        InstrumentationConfiguration.Builder builder = new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
        builder.packagesToNotAcquire.remove("kotlin.");
        // Sandboxes are reused by a configuration's equality, which leaves packagesToNotAcquire out:
        // this entry keeps a default sandbox from being reused here.
        builder.doNotAcquireClass(KotlinSandboxRunner.class);
        return builder.build();
    }
}
