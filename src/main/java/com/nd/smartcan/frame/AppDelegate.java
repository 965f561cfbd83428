/*
 * Starts the framework when the object is constructed. It first builds a MafAssembleConfig, which
 * registers the default implementations, and then stores the application context. It can
 * optionally load the global HTTP and option settings. It then sets the default user agent, starts
 * the data layer, and launches a background thread that sets up the ORM and the cache database.
 * The static interceptor methods forward to the SecurityDelegate singleton, and release frees the
 * data layer and ORM resources.
 */
package com.nd.smartcan.frame;

import android.app.Application;

import com.nd.android.smartcan.networkimp.JacksonConverterImp;
import com.nd.android.smartcan.networkimp.NetworkClientOkImp;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.commons.utilsimp.helper.MafFileUtilImp;
import com.nd.smartcan.commons.utilsimp.language.JsTempFileManagerImp;
import com.nd.smartcan.commons.utilsimp.language.Json2StdImp;
import com.nd.smartcan.commons.utilsimp.language.JsonUtilsImp;
import com.nd.smartcan.core.restful.ClientResource;
import com.nd.smartcan.core.restful.ClientResourceOption;
import com.nd.smartcan.core.restful.ClientResourceUtils;
import com.nd.smartcan.core.restful.LogHandler;
import com.nd.smartcan.core.security.SecurityDelegate;
import com.nd.smartcan.core.security.SendInterceptor;
import com.nd.smartcan.coreimp.restful.ClientResourceUtilsImp;
import com.nd.smartcan.coreimp.restful.RequestDelegateImplImp;
import com.nd.smartcan.datalayer.cache.CacheProxyDb;
import com.nd.smartcan.frame.dao.GlobalHttpConfig;
import com.nd.smartcan.frame.orm.OrmHandler;
import com.nd.smartcan.frame.util.AppContextUtils;
import com.nd.smartcan.frame.util.DataLayerAdapter;
import com.nd.smartcan.frame.util.GlobalOptions;
import com.nd.smartcan.frameimp.dao.DataRetrieveUtilsImp;
import com.nd.smartcan.frameimp.view.PageDelegateImp;

/**
 * Maf 框架初始化入口
 */
public final class AppDelegate
{

    /**
     * Delegates with true, so this constructor always loads the default GlobalHttpConfig and
     * GlobalOptions configuration.
     */
    public AppDelegate(Application app)
    {
    	this(app,true);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
    /**
     * 构造函数，第二个参数表示是否加载默认的 GlobalHttpConfig 与 GlobalOptions 配置。
     * @param app
     * @param isUserProFile
     */
    public AppDelegate(Application app,boolean isUserProFile)
    {
    	// Times only the synchronous part of initialzie, because the ORM thread started inside it
    	// is not awaited. The difference in milliseconds is then stored through
    	// AppContextUtils.setMafInitMilTime.
    	long beginTimeAll = System.currentTimeMillis();
    	
        initialzie(app,isUserProFile);
        
        AppContextUtils.setMafInitMilTime(System.currentTimeMillis()-beginTimeAll);
    }

    /**
     * Runs the start-up steps in a fixed order, and every step except the ORM and cache work runs
     * on the calling thread.
     */
    @SuppressWarnings("unused")
    private void initialzie(final Application app,boolean isUserProFile)
    {
    	long time = System.currentTimeMillis();
        // maf 初始化头的工作
    	Logger.i(getClass(), "\u521d\u59cb\u5316AppDelegate ------------------begin-----------------------");
    	
        // build() first checks that all ten implementations are non-null and then installs each
        // one into its static holder. The returned config object is discarded, so the installation
        // is the only effect that matters here. Because it comes first, registration happens
        // before every other call in this method.
        new  MafAssembleConfig.Builder()
        .mafFileUtil(new MafFileUtilImp())
        .clientResourceUtils(new ClientResourceUtilsImp())
        .dataRetrieveUtils(new DataRetrieveUtilsImp())
        .jacksonConverter(new JacksonConverterImp())
        .json2Std(new Json2StdImp())
        .jsTempFileManager(new JsTempFileManagerImp())
        .networkClientOk(new NetworkClientOkImp())
        .pageDelegate(new PageDelegateImp())
        .requestDelegate(new RequestDelegateImplImp())
        .jsonUtils(new JsonUtilsImp())
        .build();
        
        // Hands the Application to AppContextUtils right after registration and before any
        // configuration is loaded.
        AppContextUtils.init(app);

        // When false, neither global configuration is loaded and
        // ClientResourceOption.enableNetworkConverter is not called at all.
        if(isUserProFile){
            //初始化默认GlobalHttpConfig配置
            GlobalHttpConfig.loadGlobalConfig();
            
            //初始化默认GlobalOptions配置
            GlobalOptions.loadGlobalConfig();
            
            //设置ClientResourceOption中的enableNetworkConverter方法
            String converter = GlobalOptions.getConfig("enable_dns_converter");
            // The null check comes first, so a missing enable_dns_converter option is skipped
            // instead of throwing. The comparison ignores case, so "true" and "TRUE" both enable
            // the converter. Any other value leaves the option untouched, because false is never
            // passed.
            if (null != converter && converter.equalsIgnoreCase("true")) {
            	ClientResourceOption.enableNetworkConverter(true);
            }
        }
        
        // maf 初始化尾部的工作
         
        // [START] 初始化 ClientResource
        ClientResource.setDefaultUserAgent(ClientResourceUtils.getMafUserAgent(app));// 初始化userAgent
        // [END] 初始化 ClientResource

        DataLayerAdapter.init(app);

        // 初始化orm 
        OrmHandler.setAppContext(app);
               // OrmHandler.setAppContext has already run on the calling thread, so the new thread
               // starts with the context set. The constructor returns without waiting for this
               // thread to finish.
               new Thread(new Runnable() {
                {
                    if (Boolean.FALSE) {
                        System.out.println(Hack.class);
                    }
                }

                @Override
                public void run() {
                    // Runs on the background thread, so OrmHandler.initialize always completes
                    // before CacheProxyDb.instance is first called from here.
                    OrmHandler.initialize(app);
                    //初始化缓存数据库
                    CacheProxyDb.instance();
                }
            }).start();
      
        
        // The elapsed time is measured from the start of initialzie, so it includes registration
        // but not the background ORM work.
        Logger.i(getClass(), "\u7ed3\u675f\u521d\u59cb\u5316\uff0c\u521d\u59cb\u5316AppDelegate \u7528{" + (System.currentTimeMillis() - time) + "}\u6beb\u79d2");
    }

    /**
     * 注册orm类
     * @param wantRegisterOrmClass
     */
    public void registerOrmClass(Class<?> wantRegisterOrmClass)
    {
        // Forwards the class directly to OrmHandler and does not wait for the background ORM
        // initialization.
        OrmHandler.registerOrmClass(wantRegisterOrmClass);
    }

    /**
     * 注册拦截器
     * @param key
     * @param sendInterceptor
     */
    public static void registerSendInterceptor(String key,SendInterceptor sendInterceptor){
        // Static, so an interceptor can be registered without holding an AppDelegate; the key is
        // what unregisterSendInterceptor later uses.
        SecurityDelegate.getInstance().registerSendInterceptor(key,sendInterceptor);
    }

    /**
     * 取消拦截器注册
     * @param key
     */
    public static void unregisterSendInterceptor(String key){
        SecurityDelegate.getInstance().unregisterSendInterceptor(key);
    }

    /**
     * 设置拦截器状态
     * @param key
     * @param status
     * 拦截器状态为false对拦截器不起作用
     * 拦截器状态为true起作用
     */
    public static void registerSendInterceptorStatus(String key,boolean status){
        // Only the status for the key is changed here; the interceptor itself must be registered
        // separately through registerSendInterceptor.
        SecurityDelegate.getInstance().registerSendInterceptorStatus(key,status);
    }

    /**
     * 取消拦截器状态
     * @param key
     */
    public static void unregisterSendInterceptorStatus(String key){
        SecurityDelegate.getInstance().unregisterSendInterceptorStatus(key);
    }

    /**
     * 释放数据层与orm的全部资源
     */
    public void release()
    {
        // The data layer is released first and the ORM second. An Exception from any step skips
        // the steps after it, and it is logged as a warning instead of being rethrown.
        try
        {
            DataLayerAdapter.release();
            OrmHandler.releaseResource();
            OrmHandler.releaseResourceAll();
        }
        catch (Exception e)
        {
            LogHandler.w("AppDelegate", "\u9000\u51fa\u7684\u65f6\u5019\u5f02\u5e38\uff0c\u4e0d\u5f71\u54cd\u4f7f\u7528 " + e.getMessage());
        }
    }
}
