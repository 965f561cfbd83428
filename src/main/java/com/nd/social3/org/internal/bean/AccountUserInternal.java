/*
 * Jackson-mapped account user. Getter and setter detection is switched off, so only the annotated
 * fields user_id, inst_id and real_name are read, and unknown JSON keys are ignored rather than
 * failing.
 */
package com.nd.social3.org.internal.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.nd.social3.org.AccountUser;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonIgnoreProperties(ignoreUnknown = true)
public class AccountUserInternal implements AccountUser {
    /**
     * Missing keys leave the long fields at 0 and the name null.
     */
    @JsonProperty("user_id")
    private long mUid;
    @JsonProperty("inst_id")
    private long mInstId;
    @JsonProperty("real_name")
    private String mRealName;

    @Override
    public long getUid() {
        return mUid;
    }

    @Override
    public long getInstId() {
        return mInstId;
    }

    @Override
    public String getRealName() {
        return mRealName;
    }
}
