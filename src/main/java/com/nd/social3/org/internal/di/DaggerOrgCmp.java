/*
 * Implements OrgCmp by turning four modules into one provider per exposed object or value. The
 * Builder collects the modules and, in build(), fills any module left unset with a default
 * instance. The constructor then calls initialize once to create every provider, and each accessor
 * returns its provider's get(). The app context, log and org sync providers are wrapped in
 * ScopedProvider, so one component instance hands out the same object on every call. The remaining
 * providers go back to their factory each time, so values such as the current uid or the fixed
 * time reflect the moment of the call.
 */
package com.nd.social3.org.internal.di;

import android.content.Context;

import com.nd.ent.EntAppContext;
import com.nd.ent.EntAppContext$Module_GetAppContextFactory;
import com.nd.ent.ILog;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.social3.org.IOrgManager;
import com.nd.social3.org.internal.ORGAdapter;
import com.nd.social3.org.internal.ORGAdapter$Module_GetIOrgManagerFactory;
import com.nd.social3.org.internal.http_dao.HttpDao;
import com.nd.social3.org.internal.sync.IOrgSync;
import com.nd.social3.org.internal.sync.OrgSync;
import com.nd.social3.org.internal.sync.OrgSync$Module_GetIOrgSyncFactory;

import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerOrgCmp
    implements OrgCmp
{

    /**
     * Set once in initialize and read only by the matching accessor. A null field here would mean
     * an accessor called before initialize.
     */
    private Provider<Context> getAppContextProvider;
    private Provider<IOrgManager> getIOrgManagerProvider;
    private Provider<IOrgSync> getIOrgSyncProvider;
    private Provider<HttpDao> getHttpDaoProvider;
    private Provider<ILog> getILogProvider;
    private Provider<Long> currentUidProvider;
    private Provider<Long> getUCOrgIdProvider;
    private Provider<Boolean> isAppMigratedProvider;
    private Provider<Boolean> isVOrgProvider;
    private Provider<Long> getFixedTimeProvider;

    /**
     * The constructor is private, so instances come only from Builder.build(), which guarantees
     * that every module field is non-null before initialize reads it.
     */
    private DaggerOrgCmp (final Builder builder)
    {
        assert builder != null;
        initialize(builder);

        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Returns an empty builder, so a caller can replace some modules and leave the rest to the
     * defaults in build().
     */
    public static Builder builder ()
    {
        return new Builder();
    }

    /**
     * Shortcut for builder().build() with every module defaulted; OrgDagger obtains its component
     * this way.
     */
    public static OrgCmp create ()
    {
        return new Builder().build();
    }

    /**
     * Each factory is given the module instance held by the builder, so a module supplied through
     * the builder decides what the matching accessor returns.
     */
    private void initialize (final Builder builder)
    {
        // ScopedProvider keeps the first result of get(), so appContext() returns the same Context
        // for the life of this component.
        this.getAppContextProvider = ScopedProvider.create(EntAppContext$Module_GetAppContextFactory
                .create(builder.appContextModule));
        this.getILogProvider = ScopedProvider.create(com.nd.social3.org.internal.di.OrgModule_GetILogFactory
                .create(builder.orgModule));
        // This provider is not wrapped in ScopedProvider, so each getIOrgManager() call goes
        // through the factory to the ORGAdapter module.
        this.getIOrgManagerProvider = ORGAdapter$Module_GetIOrgManagerFactory.
                create(builder.orgAdapterModule);
        this.getIOrgSyncProvider = ScopedProvider.create(OrgSync$Module_GetIOrgSyncFactory
                .create(builder.orgSyncModule));
        // HttpDao and the OrgModule values below are unscoped. For example, getCurrentUid() calls
        // OrgModule.currentUid() again each time, so it follows a change in the migration flag or
        // the logged-in user.
        this.getHttpDaoProvider = com.nd.social3.org.internal.di.OrgModule_GetHttpDaoFactory.create(builder.orgModule);
        this.currentUidProvider = com.nd.social3.org.internal.di.OrgModule_CurrentUidFactory.create(builder.orgModule);
        this.getUCOrgIdProvider = com.nd.social3.org.internal.di.OrgModule_GetUCOrgIdFactory.create(builder.orgModule);
        this.isAppMigratedProvider = com.nd.social3.org.internal.di.OrgModule_IsAppMigratedFactory
                .create(builder.orgModule);
        this.isVOrgProvider = com.nd.social3.org.internal.di.OrgModule_IsVOrgFactory.create(builder.orgModule);
        this.getFixedTimeProvider = com.nd.social3.org.internal.di.OrgModule_GetFixedTimeFactory.create(builder.orgModule);
    }

    @Override
    public Context appContext ()
    {
        return getAppContextProvider.get();
    }

    @Override
    public ILog getILog ()
    {
        return getILogProvider.get();
    }

    @Override
    public IOrgManager getIOrgManager ()
    {
        return getIOrgManagerProvider.get();
    }

    @Override
    public IOrgSync getIOrgSync ()
    {
        return getIOrgSyncProvider.get();
    }

    @Override
    public HttpDao getHttpDao ()
    {
        return getHttpDaoProvider.get();
    }

    @Override
    public long getCurrentUid ()
    {
        // The provider yields a boxed Long; it is unboxed here to match the primitive return type
        // declared in OrgCmp.
        return currentUidProvider.get().longValue();
    }

    @Override
    public long getUCOrgId ()
    {
        return getUCOrgIdProvider.get().longValue();
    }

    @Override
    public boolean isAppMigrated ()
    {
        return isAppMigratedProvider.get().booleanValue();
    }

    @Override
    public boolean isVOrg ()
    {
        return isVOrgProvider.get().booleanValue();
    }

    @Override
    public long getFixedTime ()
    {
        return getFixedTimeProvider.get().longValue();
    }

    public static final class Builder
    {

        private OrgModule orgModule;
        private EntAppContext.Module appContextModule;
        private OrgSync.Module orgSyncModule;
        private ORGAdapter.Module orgAdapterModule;

        private Builder ()
        {

            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        /**
         * Any module not set through the builder methods is created with its no-argument
         * constructor, so build() works even on a fresh builder.
         */
        public OrgCmp build ()
        {
            if (appContextModule == null)
            {
                this.appContextModule = new EntAppContext.Module();
            }
            if (orgModule == null)
            {
                this.orgModule = new OrgModule();
            }
            if (orgAdapterModule == null)
            {
                this.orgAdapterModule = new ORGAdapter.Module();
            }
            if (orgSyncModule == null)
            {
                this.orgSyncModule = new OrgSync.Module();
            }
            return new DaggerOrgCmp(this);
        }

        /**
         * checkNotNull rejects null, so a module field is null only if it was never set, and
         * build() then supplies the default.
         */
        public Builder orgModule (final OrgModule orgModule)
        {
            this.orgModule = Preconditions.checkNotNull(orgModule);
            return this;
        }

        /**
         * The three module() overloads are told apart only by parameter type, so the static type
         * of the argument decides which module slot is replaced.
         */
        public Builder module (final EntAppContext.Module module)
        {
            this.appContextModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder module (final OrgSync.Module module)
        {
            this.orgSyncModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder module (final ORGAdapter.Module module)
        {
            this.orgAdapterModule = Preconditions.checkNotNull(module);
            return this;
        }

    }

}
