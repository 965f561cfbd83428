/*
 * Turns any object into a string for storage: null gives an empty string, a String comes back
 * unchanged, and anything else becomes Jackson JSON, with an empty string if serialization fails.
 */
package com.nd.smartcan.frameimp.dao;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.TimeZone;

/**
 * 数据解析工具相关对象
 *
 */
public class DataRetrieveUtilsImp implements IDataRetrieveUtils {

	@Override
	public String objectToString(Object data) {
		String jsonStr = "";
		if (data == null) {
			jsonStr = "";
		} else {
			if (data instanceof String) {
				jsonStr = (String) data;
			} else {
				ObjectMapper objectMapper = new ObjectMapper();
				// Dates are written in the device's default zone instead of Jackson's default of
				// UTC.
				objectMapper.setTimeZone(TimeZone.getDefault());
				try {
					jsonStr = objectMapper.writeValueAsString(data);
				} catch (JsonProcessingException e) {
					jsonStr = "";
				}
			}
		}
		return jsonStr;
	}

}
