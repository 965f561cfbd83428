/*
 * Collects ten implementation objects through a Builder, rejects any that are missing, and
 * installs each one into the static setter of its matching class, such as Json2Std, JsonUtils or
 * PageDelegate. The installation done in build is the effect callers depend on, and the resulting
 * MafAssembleConfig only keeps the same references in package-private final fields. Because
 * checkParam runs completely before init, a build either installs all ten implementations or
 * installs none of them.
 */
package com.nd.smartcan.frame;

import com.nd.android.smartcan.network.NetworkClientOkImpl;
import com.nd.android.smartcan.network.convert.JacksonConverter;
import com.nd.android.smartcan.networkimp.INetworkClientOkImpl;
import com.nd.android.smartcan.networkimp.convert.IJacksonConverter;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.commons.util.helper.JsTempFileManager;
import com.nd.smartcan.commons.util.helper.MafFileUtil;
import com.nd.smartcan.commons.util.language.Json2Std;
import com.nd.smartcan.commons.util.language.JsonUtils;
import com.nd.smartcan.commons.utilsimp.helper.IJsTempFileManager;
import com.nd.smartcan.commons.utilsimp.helper.IMafFileUtil;
import com.nd.smartcan.commons.utilsimp.language.IJson2Std;
import com.nd.smartcan.commons.utilsimp.language.IJsonUtils;
import com.nd.smartcan.core.restful.ClientResourceUtils;
import com.nd.smartcan.core.restful.RequestDelegateImpl;
import com.nd.smartcan.coreimp.restful.IClientResourceUtils;
import com.nd.smartcan.coreimp.restful.IRequestDelegateImpl;
import com.nd.smartcan.frame.dao.DataRetrieveUtils;
import com.nd.smartcan.frame.view.PageDelegate;
import com.nd.smartcan.frameimp.dao.IDataRetrieveUtils;
import com.nd.smartcan.frameimp.view.IPageDelegate;

/**
 * MafAssembleConfig负责了Maf组装工作
 *
 */
public class MafAssembleConfig {
	
	/**
	 * These fields are package-private and final, and each is copied once from the Builder after
	 * validation, so none of them is null in a built config.
	 */
	final IJson2Std json2Std  ;
    final IJsonUtils jsonUtils;
    final IJacksonConverter jacksonConverter;
    final INetworkClientOkImpl networkClientOk;
    final IJsTempFileManager jsTempFileManager;
    final IPageDelegate pageDelegate;
    final IMafFileUtil mafFileUtil;
    final IDataRetrieveUtils dataRetrieveUtils;
    final IRequestDelegateImpl requestDelegate;
    final IClientResourceUtils clientResourceUtils;
    
    /**
     * The constructor is private, so instances come only from Builder.build, after validation and
     * registration have both succeeded.
     */
    private MafAssembleConfig(Builder buidler)
    {
    	this.json2Std = buidler.json2Std ;
        this.jsonUtils = buidler.jsonUtils ;
        this.jacksonConverter = buidler.jacksonConverter;
        this.networkClientOk = buidler.networkClientOk ;
        this.jsTempFileManager	= buidler.jsTempFileManager;
        this.pageDelegate = buidler.pageDelegate;
        this.mafFileUtil = buidler.mafFileUtil ;
        this.dataRetrieveUtils = buidler.dataRetrieveUtils ;
        this.requestDelegate = buidler.requestDelegate ;
        this.clientResourceUtils = buidler.clientResourceUtils ;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
    
    /**
     * MafAssembleConfig的构造器
     *
     */
    public static final class Builder
    {
    	/**
    	 * Every builder field starts as null. Each setter overwrites its field, so if a setter is
    	 * called twice the last value is kept. Nothing is checked until build is called.
    	 */
    	private IJson2Std json2Std  ;
    	private IJsonUtils jsonUtils ;
    	private IJacksonConverter jacksonConverter;
    	private INetworkClientOkImpl networkClientOk;
    	private IJsTempFileManager jsTempFileManager;
    	private IPageDelegate pageDelegate;
    	private IMafFileUtil mafFileUtil ;
    	private IDataRetrieveUtils dataRetrieveUtils;
    	private IRequestDelegateImpl requestDelegate; 
    	private IClientResourceUtils clientResourceUtils;
    	
    	/**
    	 * The builder needs no arguments; all ten implementations must be supplied through the
    	 * setters before build is called.
    	 */
    	public Builder()
    	{
    		if (Boolean.FALSE) {
    		    System.out.println(Hack.class);
    		}
    	}
    	
        /**
         * 设置 Json2Std 的实现
         * 
         * @param json2Std Json2Std
         * @return
         */
        public Builder json2Std(IJson2Std json2Std)
        {
            // Every setter stores its argument and returns this so the calls can be chained. A
            // null argument is accepted here and is only rejected later by checkParam.
            this.json2Std = json2Std;
            return this;
        }
        
        public Builder jsonUtils(IJsonUtils jsonUtils)
        {
        	this.jsonUtils = jsonUtils;
        	return this;
        }
        
        public Builder jacksonConverter(IJacksonConverter jacksonConverter)
        {
        	this.jacksonConverter = jacksonConverter;
        	return this;
        }
        
        /**
         * Supplies the object that init passes to NetworkClientOkImpl.setNetworkClientOkImpl.
         */
        public Builder networkClientOk(INetworkClientOkImpl networkClientOk)
        {
        	this.networkClientOk = networkClientOk;
        	return this;
        }
        
        /**
         * Supplies the object that init passes to PageDelegate.setIPageDelegate.
         */
        public Builder pageDelegate(IPageDelegate pageDelegate)
        {
        	this.pageDelegate = pageDelegate;
        	return this;
        }

        public Builder jsTempFileManager(IJsTempFileManager jsTempFileManager)
        {
        	this.jsTempFileManager = jsTempFileManager;
        	return this;
        }

        public Builder dataRetrieveUtils(IDataRetrieveUtils dataRetrieveUtils)
        {
        	this.dataRetrieveUtils = dataRetrieveUtils;
        	return this;
        }
        
        public Builder requestDelegate(IRequestDelegateImpl requestDelegate)
        {
        	this.requestDelegate = requestDelegate;
        	return this;
        }
        
        public Builder clientResourceUtils(IClientResourceUtils clientResourceUtils)
        {
        	this.clientResourceUtils = clientResourceUtils;
        	return this;
        }

        public Builder mafFileUtil(IMafFileUtil mafFileUtil)
        {
        	this.mafFileUtil = mafFileUtil;
        	return this;
        }

        
        /**
         * 校验配置、注册各实现并创建 MafAssembleConfig
         * 
         * @return
         * @throws IllegalArgumentException
         */
        public MafAssembleConfig build() throws IllegalArgumentException
        {
        	// The check comes before init, so a missing implementation throws
        	// IllegalArgumentException before any static setter runs. Previously installed
        	// implementations therefore stay in place when a build fails.
        	checkParam();
        	
        	// Installs the validated implementations as a side effect. Calling build again on the
        	// same Builder installs them again.
        	init();
        	
            // Copies the current builder references, so changing the builder later does not alter
            // this config. It would only install the new values through another build.
            return new MafAssembleConfig(this);
        }
        
        /**
         * 检测配置项是否有缺省
         * 
         * @throws IllegalArgumentException
         */
        private void checkParam() throws IllegalArgumentException
        {
            // The checks run in a fixed order and the first null throws. For example, if both
            // json2Std and mafFileUtil are missing, the exception is raised at the json2Std check
            // and mafFileUtil is never reached.
            if (json2Std == null)
            {
                throw new IllegalArgumentException("\u521d\u59cb\u5316\u53c2\u6570\u6ca1\u6709\u8bbe\u7f6e json2Std\uff0c\u5b83\u5fc5\u987b\u8981\u8bbe\u7f6e,\u4e0d\u80fd\u4e3a\u7a7a");
            }

            if (jsonUtils == null)
            {
                throw new IllegalArgumentException("\u521d\u59cb\u5316\u53c2\u6570\u6ca1\u6709\u8bbe\u7f6e jsonUtils\uff0c\u5b83\u5fc5\u987b\u8981\u8bbe\u7f6e,\u4e0d\u80fd\u4e3a\u7a7a");
            }

            if (jacksonConverter == null)
            {
                throw new IllegalArgumentException("\u521d\u59cb\u5316\u53c2\u6570\u6ca1\u6709\u8bbe\u7f6e jacksonConverter\uff0c\u5b83\u5fc5\u987b\u8981\u8bbe\u7f6e,\u4e0d\u80fd\u4e3a\u7a7a");
            }

            if (networkClientOk == null)
            {
                throw new IllegalArgumentException("\u521d\u59cb\u5316\u53c2\u6570\u6ca1\u6709\u8bbe\u7f6e networkClientOk\uff0c\u5b83\u5fc5\u987b\u8981\u8bbe\u7f6e,\u4e0d\u80fd\u4e3a\u7a7a");
            }

            if (jsTempFileManager == null)
            {
                throw new IllegalArgumentException("\u521d\u59cb\u5316\u53c2\u6570\u6ca1\u6709\u8bbe\u7f6e jsTempFileManager\uff0c\u5b83\u5fc5\u987b\u8981\u8bbe\u7f6e,\u4e0d\u80fd\u4e3a\u7a7a");
            }

            if (pageDelegate == null)
            {
                throw new IllegalArgumentException("\u521d\u59cb\u5316\u53c2\u6570\u6ca1\u6709\u8bbe\u7f6e pageDelegate\uff0c\u5b83\u5fc5\u987b\u8981\u8bbe\u7f6e,\u4e0d\u80fd\u4e3a\u7a7a");
            }

            if (mafFileUtil == null)
            {
                throw new IllegalArgumentException("\u521d\u59cb\u5316\u53c2\u6570\u6ca1\u6709\u8bbe\u7f6e mafFileUtil\uff0c\u5b83\u5fc5\u987b\u8981\u8bbe\u7f6e,\u4e0d\u80fd\u4e3a\u7a7a");
            }
            
            // The same rule applies to the last three implementations: each one is required, and a
            // null value stops the build at that check.
            if(dataRetrieveUtils == null)
            {
                throw new IllegalArgumentException("\u521d\u59cb\u5316\u53c2\u6570\u6ca1\u6709\u8bbe\u7f6e dataRetrieveUtils\uff0c\u5b83\u5fc5\u987b\u8981\u8bbe\u7f6e,\u4e0d\u80fd\u4e3a\u7a7a");
            }

            if(requestDelegate == null)
            {
                throw new IllegalArgumentException("\u521d\u59cb\u5316\u53c2\u6570\u6ca1\u6709\u8bbe\u7f6e requestDelegate\uff0c\u5b83\u5fc5\u987b\u8981\u8bbe\u7f6e,\u4e0d\u80fd\u4e3a\u7a7a");
            }
            
            if(clientResourceUtils == null)
            {
                throw new IllegalArgumentException("\u521d\u59cb\u5316\u53c2\u6570\u6ca1\u6709\u8bbe\u7f6e clientResourceUtils\uff0c\u5b83\u5fc5\u987b\u8981\u8bbe\u7f6e,\u4e0d\u80fd\u4e3a\u7a7a");
            }

          
        }
        
        
        /**
         * Hands each implementation to the static setter of its matching class, one call per
         * field. No null checks are needed here because checkParam has already passed.
         */
        private void init()
        {
        	Json2Std.setIJson2Std(json2Std);
        	
        	JsonUtils.setJsonUtils(jsonUtils);
        	
        	JacksonConverter.setJacksonConverter(jacksonConverter);
        	
        	NetworkClientOkImpl.setNetworkClientOkImpl(networkClientOk);
        	
        	JsTempFileManager.setJsTempFileManager(jsTempFileManager);
        	
        	PageDelegate.setIPageDelegate(pageDelegate);
        	
        	MafFileUtil.setMafFileUtil(mafFileUtil);
        	
        	DataRetrieveUtils.setIDataRetrieveUtils(dataRetrieveUtils);

        	// Installs the request delegate that AppDelegate passes to the builder.
        	RequestDelegateImpl.setRequestDelegateImpl(requestDelegate);
        	
        	// Installs the ClientResourceUtils implementation last. AppDelegate calls
        	// ClientResourceUtils.getMafUserAgent only after build has returned.
        	ClientResourceUtils.setIClientResourceUtils(clientResourceUtils);        	
        }
        
    }
}
