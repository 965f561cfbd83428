package com.nd.smartcan.appfactory.generate;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.businessInterface.IJsonMapCreator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

public class G_en_pages_pages implements IJsonMapCreator {
	public G_en_pages_pages() {
		// Never runs; only keeps a reference to Hack.
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	@Override
	public Map<String, Object> createMap() {
		Stack<Object> buildTicket = new Stack<Object>();
		// Capacity 3 matches the three page keys, inserted in the order exam_preparation, login,
		// tab.
		Map<String, Object> root = new LinkedHashMap<String, Object>(3);
		buildTicket.push(root);
		Map<String, Object> map_pop_root = (Map<String, Object>) buildTicket.peek();
		Map<String, Object> map_pop_0 = new LinkedHashMap<String, Object>(4);
		buildTicket.push(map_pop_0);
		// The key and the template put at the end of this descriptor are the same URI, so the
		// descriptor points back to the key it is stored under.
		map_pop_root.put("cmp://com.nd.hy.e-exam/exam_preparation", buildTicket.peek());
		Map<String, Object> map_pop_1 = (Map<String, Object>) buildTicket.peek();
		Map<String, Object> map_pop_2 = new LinkedHashMap<String, Object>(2);
		buildTicket.push(map_pop_2);
		map_pop_1.put("component", buildTicket.peek());
		Map<String, Object> map_pop_3 = (Map<String, Object>) buildTicket.peek();
		map_pop_3.put("name", "e-exam");
		map_pop_3.put("namespace", "com.nd.hy");
		// Popping the component map brings the descriptor back to the top, so page_name and
		// properties go beside component and not inside it.
		Map<String, Object> map_pop_5 = (Map<String, Object>) buildTicket.pop();
		Map<String, Object> map_pop_4 = (Map<String, Object>) buildTicket.peek();
		map_pop_4.put("page_name", "exam_preparation");
		Map<String, Object> map_pop_6 = new LinkedHashMap<String, Object>(2);
		buildTicket.push(map_pop_6);
		map_pop_4.put("properties", buildTicket.peek());
		Map<String, Object> map_pop_7 = (Map<String, Object>) buildTicket.peek();
		// Both numbers are stored as the Strings "2" and "10", so a consumer has to parse them.
		map_pop_7.put("interval_subjects", "2");
		map_pop_7.put("interval_time", "10");
		Map<String, Object> map_pop_8 = (Map<String, Object>) buildTicket.pop();
		Map<String, Object> map_pop_9 = (Map<String, Object>) buildTicket.peek();
		map_pop_9.put("template", "cmp://com.nd.hy.e-exam/exam_preparation");
		// This pop closes the exam_preparation descriptor and leaves root on top for the login
		// key.
		map_pop_0 = (Map<String, Object>) buildTicket.pop();
		Map<String, Object> map_pop_10 = (Map<String, Object>) buildTicket.peek();
		Map<String, Object> map_pop_11 = new LinkedHashMap<String, Object>(4);
		buildTicket.push(map_pop_11);
		map_pop_10.put("cmp://com.nd.sdp.uc_component/login", buildTicket.peek());
		Map<String, Object> map_pop_12 = (Map<String, Object>) buildTicket.peek();
		Map<String, Object> map_pop_13 = new LinkedHashMap<String, Object>(2);
		buildTicket.push(map_pop_13);
		map_pop_12.put("component", buildTicket.peek());
		Map<String, Object> map_pop_14 = (Map<String, Object>) buildTicket.peek();
		map_pop_14.put("name", "uc_component");
		map_pop_14.put("namespace", "com.nd.sdp");
		Map<String, Object> map_pop_16 = (Map<String, Object>) buildTicket.pop();
		Map<String, Object> map_pop_15 = (Map<String, Object>) buildTicket.peek();
		map_pop_15.put("page_name", "login");
		// Capacity 34 equals the number of property puts that follow; every value is a String,
		// including flags such as "true" and "false" and password_level "0".
		Map<String, Object> map_pop_17 = new LinkedHashMap<String, Object>(34);
		buildTicket.push(map_pop_17);
		map_pop_15.put("properties", buildTicket.peek());
		Map<String, Object> map_pop_18 = (Map<String, Object>) buildTicket.peek();
		map_pop_18.put("account_hint", "Please enter your account.");
		map_pop_18.put("auto_login", "");
		map_pop_18.put("customer_service_phone", "");
		// This value and email_suffix_list are each one comma-separated String of 24 entries with
		// no spaces, so splitting on "," gives one host or suffix per element.
		map_pop_18.put("email_host_list", "http://mail.qq.com/,http://mail.163.com/,http://mail.126.com/,http://mail.sina.com.cn/,http://mail.10086.cn/,http://mail.sohu.com/,http://mail.263.net/,http://vip.sina.com.cn/,http://vipmail.163.com/,http://mail.21cn.com/,http://mail.tom.com,http://mail.foxmail.com,http://mail.189.cn,http://mail.yeah.net/,https://www.outlook.com/,http://mail.yahoo.com,https://www.live.com/,https://mail.google.com,https://www.gmx.com,https://mail.aol.com,https://www.zoho.com/mail/,http://mail.lycos.com/,https://www.inbox.com/login.aspx?gdi=true,https://www.hushmail.com/");
		map_pop_18.put("email_suffix_list", "@qq.com,@163.com,@126.com,@sina.com,@139.com,@sohu.com,@263.net,@vip.sina.com,@vip.163.com,@21cn.com,@tom.com,@foxmail.com,@189.cn,@yeah.net,@outlook.com,@yahoo.com,@hotmail.com,@gmail.com,@gmx.com,@aol.com,@zoho.com,@lycos.com,@inbox.com,@hushmail.com");
		// This URI equals the template of the "tab" descriptor built below, and its pageid query
		// value matches that descriptor's key.
		map_pop_18.put("login_success_page", "cmp://com.nd.smartcan.appfactory.main_component/main?pageid=tab");
		map_pop_18.put("login_uri", "");
		map_pop_18.put("logo", "login_72efe7aa_logo.png");
		map_pop_18.put("on_account_register_button_click", "");
		map_pop_18.put("on_reset_password_button_click", "");
		map_pop_18.put("open_forget_password", "true");
		map_pop_18.put("open_guide_login", "false");
		map_pop_18.put("open_need_complete_userinfo", "");
		map_pop_18.put("open_register_account", "false");
		map_pop_18.put("open_register_account_by_email", "false");
		map_pop_18.put("open_sms_login", "");
		map_pop_18.put("open_third_bind", "false");
		map_pop_18.put("open_third_login", "");
		map_pop_18.put("open_third_login_text", "");
		map_pop_18.put("password", "");
		map_pop_18.put("password_level", "0");
		map_pop_18.put("psw_hint", "Please enter your password.");
		map_pop_18.put("register_success_page", "");
		map_pop_18.put("show_password_switch", "false");
		map_pop_18.put("show_user_agreement", "false");
		map_pop_18.put("take_over_app_key_android", "");
		map_pop_18.put("take_over_app_key_ios", "");
		map_pop_18.put("take_over_app_secret_android", "");
		map_pop_18.put("take_over_app_secret_ios", "");
		map_pop_18.put("take_over_login_url_android", "");
		map_pop_18.put("take_over_login_url_ios", "");
		map_pop_18.put("uc_is_landscape", "");
		map_pop_18.put("user_agreement_url", "");
		map_pop_18.put("user_name", "");
		Map<String, Object> map_pop_19 = (Map<String, Object>) buildTicket.pop();
		Map<String, Object> map_pop_20 = (Map<String, Object>) buildTicket.peek();
		map_pop_20.put("template", "cmp://com.nd.sdp.uc_component/login");
		// Popping the login descriptor leaves root on top again for the third key.
		map_pop_11 = (Map<String, Object>) buildTicket.pop();
		Map<String, Object> map_pop_21 = (Map<String, Object>) buildTicket.peek();
		Map<String, Object> map_pop_22 = new LinkedHashMap<String, Object>(4);
		buildTicket.push(map_pop_22);
		map_pop_21.put("tab", buildTicket.peek());
		Map<String, Object> map_pop_23 = (Map<String, Object>) buildTicket.peek();
		Map<String, Object> map_pop_24 = new LinkedHashMap<String, Object>(2);
		buildTicket.push(map_pop_24);
		map_pop_23.put("component", buildTicket.peek());
		Map<String, Object> map_pop_25 = (Map<String, Object>) buildTicket.peek();
		map_pop_25.put("name", "main_component");
		map_pop_25.put("namespace", "com.nd.smartcan.appfactory");
		Map<String, Object> map_pop_27 = (Map<String, Object>) buildTicket.pop();
		Map<String, Object> map_pop_26 = (Map<String, Object>) buildTicket.peek();
		map_pop_26.put("page_name", "main");
		Map<String, Object> map_pop_28 = new LinkedHashMap<String, Object>(2);
		buildTicket.push(map_pop_28);
		map_pop_26.put("properties", buildTicket.peek());
		Map<String, Object> map_pop_29 = (Map<String, Object>) buildTicket.peek();
		// items is an ArrayList, which is why the stack is typed Stack<Object>; while the list is
		// on top it is read with an ArrayList cast, and entries are appended with add, so the tab
		// order is fixed as Chats, Workbench, Learn, Me.
		ArrayList<Object> map_pop_30 = new ArrayList<Object>(4);
		buildTicket.push(map_pop_30);
		map_pop_29.put("items", buildTicket.peek());
		ArrayList<Object> map_pop_31 = (ArrayList<Object>) buildTicket.peek();
		// Capacity 7 matches the seven keys of a tab entry: _not_switch_tab, _stick, image,
		// image_selected, page, param and text.
		Map<String, Object> map_pop_32 = new LinkedHashMap<String, Object>(7);
		buildTicket.push(map_pop_32);
		map_pop_31.add(buildTicket.peek());
		Map<String, Object> map_pop_33 = (Map<String, Object>) buildTicket.peek();
		map_pop_33.put("_not_switch_tab", "");
		map_pop_33.put("_stick", "false");
		map_pop_33.put("image", "main_pageid_tab_4e64086f_0eb971c7_newshomepage_image.png");
		map_pop_33.put("image_selected", "main_pageid_tab_4e64086f_0eb971c7_newshomepage_image_selected.png");
		map_pop_33.put("page", "cmp://com.nd.social.news/newsHomePage");
		// param is an empty map with capacity 0; it is pushed only so peek can attach it and is
		// popped at once, so text is then put on the tab entry and not on param.
		Map<String, Object> map_pop_34 = new LinkedHashMap<String, Object>(0);
		buildTicket.push(map_pop_34);
		map_pop_33.put("param", buildTicket.peek());
		Map<String, Object> map_pop_35 = (Map<String, Object>) buildTicket.pop();
		Map<String, Object> map_pop_36 = (Map<String, Object>) buildTicket.peek();
		map_pop_36.put("text", "Chats");
		// Popping the finished tab entry brings the items list back on top, which the ArrayList
		// cast on the next line needs; without this pop that cast would hit a LinkedHashMap and
		// throw ClassCastException.
		Map<String, Object> map_pop_37 = (Map<String, Object>) buildTicket.pop();
		ArrayList<Object> map_pop_38 = (ArrayList<Object>) buildTicket.peek();
		Map<String, Object> map_pop_39 = new LinkedHashMap<String, Object>(7);
		buildTicket.push(map_pop_39);
		map_pop_38.add(buildTicket.peek());
		Map<String, Object> map_pop_40 = (Map<String, Object>) buildTicket.peek();
		map_pop_40.put("_not_switch_tab", "");
		map_pop_40.put("_stick", "false");
		map_pop_40.put("image", "main_pageid_tab_4e64086f_5f6a755d_forcestudy_image.png");
		map_pop_40.put("image_selected", "main_pageid_tab_4e64086f_5f6a755d_forcestudy_image_selected.png");
		// forcestudy, like the other three tab pages here, also has an entry in
		// G_app_page_attributes with _allow_guest "true".
		map_pop_40.put("page", "cmp://com.nd.hy.elearning/forcestudy");
		Map<String, Object> map_pop_41 = new LinkedHashMap<String, Object>(0);
		buildTicket.push(map_pop_41);
		map_pop_40.put("param", buildTicket.peek());
		Map<String, Object> map_pop_42 = (Map<String, Object>) buildTicket.pop();
		Map<String, Object> map_pop_43 = (Map<String, Object>) buildTicket.peek();
		map_pop_43.put("text", "Workbench");
		Map<String, Object> map_pop_44 = (Map<String, Object>) buildTicket.pop();
		ArrayList<Object> map_pop_45 = (ArrayList<Object>) buildTicket.peek();
		Map<String, Object> map_pop_46 = new LinkedHashMap<String, Object>(7);
		buildTicket.push(map_pop_46);
		map_pop_45.add(buildTicket.peek());
		Map<String, Object> map_pop_47 = (Map<String, Object>) buildTicket.peek();
		map_pop_47.put("_not_switch_tab", "");
		map_pop_47.put("_stick", "false");
		map_pop_47.put("image", "main_pageid_tab_4e64086f_cc0549ae_weibosquarelist_image.png");
		map_pop_47.put("image_selected", "main_pageid_tab_4e64086f_cc0549ae_weibosquarelist_image_selected.png");
		map_pop_47.put("page", "cmp://com.nd.social.weibo/weiboSquareList");
		Map<String, Object> map_pop_48 = new LinkedHashMap<String, Object>(0);
		buildTicket.push(map_pop_48);
		map_pop_47.put("param", buildTicket.peek());
		Map<String, Object> map_pop_49 = (Map<String, Object>) buildTicket.pop();
		Map<String, Object> map_pop_50 = (Map<String, Object>) buildTicket.peek();
		map_pop_50.put("text", "Learn");
		Map<String, Object> map_pop_51 = (Map<String, Object>) buildTicket.pop();
		ArrayList<Object> map_pop_52 = (ArrayList<Object>) buildTicket.peek();
		Map<String, Object> map_pop_53 = new LinkedHashMap<String, Object>(7);
		buildTicket.push(map_pop_53);
		map_pop_52.add(buildTicket.peek());
		Map<String, Object> map_pop_54 = (Map<String, Object>) buildTicket.peek();
		map_pop_54.put("_not_switch_tab", "");
		map_pop_54.put("_stick", "false");
		map_pop_54.put("image", "main_pageid_tab_4e64086f_06719087_me_homepage_image.png");
		map_pop_54.put("image_selected", "main_pageid_tab_4e64086f_06719087_me_homepage_image_selected.png");
		map_pop_54.put("page", "cmp://com.nd.social.me/me_HomePage");
		Map<String, Object> map_pop_55 = new LinkedHashMap<String, Object>(0);
		buildTicket.push(map_pop_55);
		map_pop_54.put("param", buildTicket.peek());
		Map<String, Object> map_pop_56 = (Map<String, Object>) buildTicket.pop();
		Map<String, Object> map_pop_57 = (Map<String, Object>) buildTicket.peek();
		map_pop_57.put("text", "Me");
		Map<String, Object> map_pop_58 = (Map<String, Object>) buildTicket.pop();
		// Popping the list brings the properties map back to the top, so page_display becomes a
		// sibling of items in the same map.
		map_pop_30 = (ArrayList<Object>) buildTicket.pop();
		Map<String, Object> map_pop_59 = (Map<String, Object>) buildTicket.peek();
		// page_display is put after items, so iterating this LinkedHashMap yields items first.
		map_pop_59.put("page_display", "默认页面");
		Map<String, Object> map_pop_60 = (Map<String, Object>) buildTicket.pop();
		Map<String, Object> map_pop_61 = (Map<String, Object>) buildTicket.peek();
		map_pop_61.put("template", "cmp://com.nd.smartcan.appfactory.main_component/main?pageid=tab");
		// This pop closes the tab descriptor; only root is left on the stack, and the final peek
		// returns it.
		map_pop_24 = (Map<String, Object>) buildTicket.pop();
		Map<String, Object> result = (Map<String, Object>) buildTicket.peek();
		return result;
	}
}
