/*
 * Robolectric test that resolves every Koin definition App loads, through the global Koin instance
 * App has already started. Definitions are gathered from the presentation, domain and data modules
 * and resolved one by one. Each failure, whether a wrong type or an exception, adds a line to one
 * report, so a single run shows every broken binding.
 */
package renbevio.app.com.renbevio.main.clean;

import static org.junit.Assert.assertEquals;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.jvm.JvmClassMappingKt;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.module.Module;
import org.robolectric.RobolectricTestRunner;
import renbevio.app.com.renbevio.main.clean.data.di.DataModuleKt;
import renbevio.app.com.renbevio.main.clean.domain.di.DomainModuleKt;
import renbevio.app.com.renbevio.main.clean.presentation.di.PresentationModuleKtKt;

/** Koin as App starts it: every definition of the loaded modules resolves to an instance of its type. */
@RunWith(RobolectricTestRunner.class)
public class KoinGraphTest {

    @After
    public void endProcess() throws ReflectiveOperationException {
        // Clears the process watch App's start may leave, as `PhotoJobsTest.tearDown` does.
        ProcessEnd.clear();
    }

    @Test
    public void everyDefinitionResolves() {
        // What the libraries' merged manifest starts on a device (androidx.startup) before any screen asks for it.
        WorkManager.initialize(App.getApp(), new Configuration.Builder().build());
        // Koin was started when Robolectric created App, so `GlobalContext.get` returns that
        // running instance.
        Koin koin = GlobalContext.INSTANCE.get();
        List<Module> modules = new ArrayList<>(PresentationModuleKtKt.getPresentationModules());
        modules.addAll(DomainModuleKt.getDomainModules());
        modules.addAll(DataModuleKt.getDataModules());
        // The same definition can appear under several mapping keys. The LinkedHashSet resolves
        // each one once, in module order.
        Set<BeanDefinition<?>> definitions = new LinkedHashSet<>();
        for (Module module : modules) {
            for (InstanceFactory<?> factory : module.getMappings().values()) definitions.add(factory.getBeanDefinition());
        }
        // No definition reads its ParametersHolder, so each is resolved without parameters.
        StringBuilder failures = new StringBuilder();
        for (BeanDefinition<?> definition : definitions) {
            try {
                Object instance = koin.get(definition.getPrimaryType(), definition.getQualifier(), null);
                if (!JvmClassMappingKt.getJavaClass(definition.getPrimaryType()).isInstance(instance)) {
                    failures.append(definition).append(" gives ").append(instance.getClass().getName()).append('\n');
                }
            } catch (Throwable e) {
                // The deepest cause is reported, since the top-level throwable may only wrap the
                // real creation error.
                Throwable cause = e;
                while (cause.getCause() != null) cause = cause.getCause();
                failures.append(definition).append(": ").append(cause).append('\n');
            }
        }
        // An empty report means every definition resolved to an instance of its primary type.
        // Otherwise the message lists each failure on its own line.
        assertEquals("", failures.toString());
    }
}
