package com.nd.social3.org;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 用户信息
 */
public interface UserInfo {
    /**
     * Unique id of the user
     *
     * @return
     */
    long getUid();

    /**
     * Realname of the user
     *
     * @return
     */
    String getRealName();

    /**
     * 全拼
     */
    String getRealNamePy();

    /**
     * 儿化音拼音
     */
    String getRealNamePinyin();

    /**
     * User nickname
     *
     * @return
     */
    String getNickName();

    /**
     * 全拼
     */
    String getNicknamePy();

    /**
     * 儿化音拼音
     */
    String getNickNamePinyin();

    /**
     * Code for the user in organization
     *
     * @return
     */
    String getOrgUserCode();

    /**
     * Email address of the user
     *
     * @return
     */
    String getEmail();

    /**
     * 国家代码
     *
     * @return
     */
    String getCountryCode();

    /**
     * Mobile tel of the user
     *
     * @return
     */
    String getMobile();



    /**
     * 固定电话
     *
     * @return
     */
    String getTelephone();

    /**
     * 身份证
     *
     * @return
     */
    String getIdCard();

    /**
     * 护照
     *
     * @return
     */
    String getPassport();

    /**
     * 生日
     *
     * @return
     */
    Date getBirthday();


    /**
     * Gender of the user
     * @return 0 for undefined
     */
    int getGender();

    /**
     * the nodes belongs to the user<br>
     *
     * @return
     */
    List<? extends NodeItem> getNodeItems();


    /**
     * Extra information of the user
     *
     * @return
     */
    Map<String, Object> getExtInfo();
}
