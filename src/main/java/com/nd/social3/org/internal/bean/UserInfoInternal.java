/*
 * Carries one user's organization profile as Jackson reads it from service responses and from the
 * json column of the local user table. Every value lives in a field bound to its snake_case key.
 * Getter and setter detection is off, so serialization writes exactly these keys and nothing
 * derived from the getters. The getters only hand back the stored values, and the full constructor
 * builds an instance without JSON.
 */
package com.nd.social3.org.internal.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.social3.org.NodeItem;
import com.nd.social3.org.UserInfo;

import java.util.Date;
import java.util.List;
import java.util.Map;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserInfoInternal implements UserInfo {
    @JsonProperty("user_id")
    private long mUid;
    @JsonProperty("real_name")
    private String mRealName;
    @JsonProperty("real_name_py")
    private String mRealNamePy;
    @JsonProperty("real_name_pinyin")
    private String mRealNamePinyin;
    @JsonProperty("nick_name")
    private String mNickName;
    @JsonProperty("nick_name_py")
    private String mNickNamePy;
    @JsonProperty("nick_name_pinyin")
    private String mNickNamePinyin;
    @JsonProperty("org_user_code")
    private String mOrgUserCode;
    @JsonProperty("country_code")
    private String mCountryCode;
    @JsonProperty("email")
    private String mEmail;
    @JsonProperty("mobile")
    private String mMobile;
    @JsonProperty("telephone")
    private String mTelephone;
    @JsonProperty("id_card")
    private String mIdCard;
    @JsonProperty("passport")
    private String mPassport;
    /**
     * Parsed by the mapper's standard Date handling, and stays null when the key is absent.
     */
    @JsonProperty("birthday")
    private Date mBirthday;
    /**
     * A primitive, so a missing gender key leaves 0 rather than null.
     */
    @JsonProperty("gender")
    private int mGender;
    /**
     * The declared element type is the NodeItem interface, which Jackson cannot instantiate, so
     * contentAs makes each element a NodeItemInternal.
     */
    @JsonProperty("node_items")
    @JsonDeserialize(contentAs = NodeItemInternal.class)
    private List<NodeItem> mNodeItems;
    /**
     * Arbitrary extra attributes: nested JSON objects arrive as maps and arrays arrive as lists.
     */
    @JsonProperty("ext_info")
    private Map<String, Object> mExtInfo;

    /**
     * Used by Jackson, which then sets the annotated fields directly.
     */
    UserInfoInternal() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Stores each argument as given. The node item list and the ext map are kept by reference, not
     * copied, so later changes by the caller show through.
     */
    public UserInfoInternal(long uid, String realName, String realNamePy, String realNamePinyin, String nickName,
                            String nickNamePy, String nickNamePinyin, String orgUserCode, String countryCode,
                            String email, String mobile, String telephone, String idCard, String passport,
                            Date birthday, int gender, List<NodeItem> nodeItems, Map<String, Object> extInfo) {
        mUid = uid;
        mRealName = realName;
        mRealNamePy = realNamePy;
        mRealNamePinyin = realNamePinyin;
        mNickName = nickName;
        mNickNamePy = nickNamePy;
        mNickNamePinyin = nickNamePinyin;
        mOrgUserCode = orgUserCode;
        mCountryCode = countryCode;
        mEmail = email;
        mMobile = mobile;
        mTelephone = telephone;
        mIdCard = idCard;
        mPassport = passport;
        mBirthday = birthday;
        mGender = gender;
        mNodeItems = nodeItems;
        mExtInfo = extInfo;
    }

    @Override
    public long getUid() {
        return mUid;
    }

    @Override
    public String getRealName() {
        return mRealName;
    }

    @Override
    public String getRealNamePy() {
        return mRealNamePy;
    }

    @Override
    public String getRealNamePinyin() {
        return mRealNamePinyin;
    }

    @Override
    public String getNickName() {
        return mNickName;
    }

    @Override
    public String getNicknamePy() {
        return mNickNamePy;
    }

    @Override
    public String getNickNamePinyin() {
        return mNickNamePinyin;
    }

    @Override
    public String getOrgUserCode() {
        return mOrgUserCode;
    }

    @Override
    public String getEmail() {
        return mEmail;
    }

    @Override
    public String getCountryCode() {
        return mCountryCode;
    }

    @Override
    public String getMobile() {
        return mMobile;
    }

    @Override
    public String getTelephone() {
        return mTelephone;
    }

    @Override
    public String getIdCard() {
        return mIdCard;
    }

    @Override
    public String getPassport() {
        return mPassport;
    }

    @Override
    public Date getBirthday() {
        return mBirthday;
    }

    @Override
    public int getGender() {
        return mGender;
    }

    /**
     * Returns the stored list itself, typed with a wildcard so the List<NodeItem> field fits; it
     * may be null.
     */
    @Override
    public List<? extends NodeItem> getNodeItems() {
        return mNodeItems;
    }

    /**
     * Returns the live map, so a caller that modifies it changes this instance.
     */
    @Override
    public Map<String, Object> getExtInfo() {
        return mExtInfo;
    }
}
