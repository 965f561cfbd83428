package com.nd.ent;

import android.content.Context;

import com.nd.smartcan.appfactory.AppFactory;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;
import javax.inject.Singleton;

import dagger.Provides;

/**
 * Stand-in for the ent library's application context holder: the host's application context, and
 * its dagger module.
 */
public enum EntAppContext {
    instance;

    public Context getAppContext() {
        return AppFactory.instance().getApplicationContext();
    }

    @Qualifier
    @Retention(RetentionPolicy.RUNTIME)
    public @interface AppContext {
    }

    @dagger.Module
    public static class Module {
        @Provides
        @Singleton
        @AppContext
        Context getAppContext() {
            return instance.getAppContext();
        }
    }
}
