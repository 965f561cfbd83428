package com.nd.smartcan.appfactory.generate;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.businessInterface.IJsonMapCreator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

public class G_zhCN_pages_pages implements IJsonMapCreator{

    public G_zhCN_pages_pages() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Returns the root map. Iteration order follows insertion, because every map is a
     * LinkedHashMap and the tab items sit in an ArrayList.
     */
    @Override
    public Map<String,Object> createMap() {
        // The stack holds maps and, while the tab items are built, an ArrayList, so each cast
        // after a peek must match the kind of object last pushed.
        Stack<Object> stack = new Stack<Object>();
        Map<String,Object> map000=new LinkedHashMap<String, Object>(3);
        stack.push(map000);
        Map<String,Object> map001 = (Map<String,Object>)stack.peek();
        Map<String,Object> map002 = new LinkedHashMap<String, Object>(4);
        stack.push(map002);
        // The root key and the template put into this same map further down are the identical
        // address string.
        map001.put("cmp://com.nd.hy.e-exam/exam_preparation", stack.peek());
        Map<String,Object> map003 = (Map<String,Object>)stack.peek();
        Map<String,Object> map004 = new LinkedHashMap<String, Object>(2);
        stack.push(map004);
        // Nesting goes one level deeper here: the page map map003 stays on the stack below the
        // component map until the pop after namespace.
        map003.put("component", stack.peek());
        Map<String,Object> map005 = (Map<String,Object>)stack.peek();
        map005.put("name", "e-exam");
        map005.put("namespace", "com.nd.hy");
        stack.pop();
        // Re-reading the top after the pop makes the later keys (page_name, properties, template)
        // land in the page map, not in the component map.
        map003 = (Map<String,Object>)stack.peek();
        map003.put("page_name", "exam_preparation");
        Map<String,Object> map006 = new LinkedHashMap<String, Object>(2);
        stack.push(map006);
        map003.put("properties", stack.peek());
        Map<String,Object> map007 = (Map<String,Object>)stack.peek();
        // Both numbers are stored as text, "2" and "10", so a reader gets Strings, not integers.
        map007.put("interval_subjects", "2");
        map007.put("interval_time", "10");
        stack.pop();
        map003 = (Map<String,Object>)stack.peek();
        map003.put("template", "cmp://com.nd.hy.e-exam/exam_preparation");
        stack.pop();
        map001 = (Map<String,Object>)stack.peek();
        Map<String,Object> map008 = new LinkedHashMap<String, Object>(4);
        stack.push(map008);
        // This page has the same four-key shape as the previous one: component, page_name,
        // properties, template.
        map001.put("cmp://com.nd.sdp.uc_component/login", stack.peek());
        Map<String,Object> map009 = (Map<String,Object>)stack.peek();
        Map<String,Object> map010 = new LinkedHashMap<String, Object>(2);
        stack.push(map010);
        map009.put("component", stack.peek());
        Map<String,Object> map011 = (Map<String,Object>)stack.peek();
        map011.put("name", "uc_component");
        map011.put("namespace", "com.nd.sdp");
        stack.pop();
        map009 = (Map<String,Object>)stack.peek();
        map009.put("page_name", "login");
        // The initial capacity of 34 equals the number of property puts that follow. Several of
        // them have empty-string values, which are still real entries, so containsKey is true for
        // them.
        Map<String,Object> map012 = new LinkedHashMap<String, Object>(34);
        stack.push(map012);
        map009.put("properties", stack.peek());
        Map<String,Object> map013 = (Map<String,Object>)stack.peek();
        map013.put("account_hint", "请输入帐号");
        map013.put("auto_login", "");
        map013.put("customer_service_phone", "");
        // The whole list is one comma-separated string rather than a List; splitting it on commas
        // gives the individual addresses.
        map013.put("email_host_list", "http://mail.qq.com/,http://mail.163.com/,http://mail.126.com/,http://mail.sina.com.cn/,http://mail.10086.cn/,http://mail.sohu.com/,http://mail.263.net/,http://vip.sina.com.cn/,http://vipmail.163.com/,http://mail.21cn.com/,http://mail.tom.com,http://mail.foxmail.com,http://mail.189.cn,http://mail.yeah.net/,https://www.outlook.com/,http://mail.yahoo.com,https://www.live.com/,https://mail.google.com,https://www.gmx.com,https://mail.aol.com,https://www.zoho.com/mail/,http://mail.lycos.com/,https://www.inbox.com/login.aspx?gdi=true,https://www.hushmail.com/");
        map013.put("email_suffix_list", "@qq.com,@163.com,@126.com,@sina.com,@139.com,@sohu.com,@263.net,@vip.sina.com,@vip.163.com,@21cn.com,@tom.com,@foxmail.com,@189.cn,@yeah.net,@outlook.com,@yahoo.com,@hotmail.com,@gmail.com,@gmx.com,@aol.com,@zoho.com,@lycos.com,@inbox.com,@hushmail.com");
        // This value matches, character for character, the template stored for the "tab" page
        // below, which ties the login page to that page definition.
        map013.put("login_success_page", "cmp://com.nd.smartcan.appfactory.main_component/main?pageid=tab");
        map013.put("login_uri", "");
        map013.put("logo", "login_72efe7aa_logo.png");
        map013.put("on_account_register_button_click", "");
        map013.put("on_reset_password_button_click", "");
        map013.put("open_forget_password", "true");
        map013.put("open_guide_login", "false");
        map013.put("open_need_complete_userinfo", "");
        map013.put("open_register_account", "false");
        map013.put("open_register_account_by_email", "false");
        map013.put("open_sms_login", "");
        map013.put("open_third_bind", "false");
        map013.put("open_third_login", "");
        map013.put("open_third_login_text", "");
        map013.put("password", "");
        map013.put("password_level", "0");
        map013.put("psw_hint", "请输入密码");
        map013.put("register_success_page", "");
        map013.put("show_password_switch", "false");
        map013.put("show_user_agreement", "false");
        map013.put("take_over_app_key_android", "");
        map013.put("take_over_app_key_ios", "");
        map013.put("take_over_app_secret_android", "");
        map013.put("take_over_app_secret_ios", "");
        map013.put("take_over_login_url_android", "");
        map013.put("take_over_login_url_ios", "");
        map013.put("uc_is_landscape", "");
        map013.put("user_agreement_url", "");
        map013.put("user_name", "");
        stack.pop();
        map009 = (Map<String,Object>)stack.peek();
        map009.put("template", "cmp://com.nd.sdp.uc_component/login");
        stack.pop();
        map001 = (Map<String,Object>)stack.peek();
        Map<String,Object> map014 = new LinkedHashMap<String, Object>(4);
        stack.push(map014);
        // The third page is keyed "tab" rather than by an address; its own template is the
        // main_component address with the query pageid=tab.
        map001.put("tab", stack.peek());
        Map<String,Object> map015 = (Map<String,Object>)stack.peek();
        Map<String,Object> map016 = new LinkedHashMap<String, Object>(2);
        stack.push(map016);
        map015.put("component", stack.peek());
        Map<String,Object> map017 = (Map<String,Object>)stack.peek();
        map017.put("name", "main_component");
        map017.put("namespace", "com.nd.smartcan.appfactory");
        stack.pop();
        map015 = (Map<String,Object>)stack.peek();
        map015.put("page_name", "main");
        Map<String,Object> map018 = new LinkedHashMap<String, Object>(2);
        stack.push(map018);
        map015.put("properties", stack.peek());
        Map<String,Object> map019 = (Map<String,Object>)stack.peek();
        // The items list is created with room for the four tab entries added below. It is pushed
        // like a map, so each item is added to it through the list cast.
        ArrayList<Object> list003 = new ArrayList<Object>(4);
        stack.push(list003);
        map019.put("items", stack.peek());
        ArrayList<Object> lst000 = (ArrayList<Object>)stack.peek();
        Map<String,Object> map020 = new LinkedHashMap<String, Object>(7);
        stack.push(map020);
        // Each item map is appended to the list before it is filled, so list order is simply the
        // order of the four item blocks here, starting with 资讯.
        lst000.add(stack.peek());
        Map<String,Object> map021 = (Map<String,Object>)stack.peek();
        map021.put("_not_switch_tab", "");
        map021.put("_stick", "false");
        map021.put("image", "main_pageid_tab_4e64086f_0eb971c7_newshomepage_image.png");
        map021.put("image_selected", "main_pageid_tab_4e64086f_0eb971c7_newshomepage_image_selected.png");
        map021.put("page", "cmp://com.nd.social.news/newsHomePage");
        // param is an empty map. It is still pushed and popped, so the stack returns to the item
        // map before text is put, making text the last of the seven keys.
        Map<String,Object> map022 = new LinkedHashMap<String, Object>(0);
        stack.push(map022);
        map021.put("param", stack.peek());
        Map<String,Object> map023 = (Map<String,Object>)stack.peek();
        stack.pop();
        map021 = (Map<String,Object>)stack.peek();
        map021.put("text", "资讯");
        // Popping the item leaves the items list on top for the next add.
        stack.pop();
        lst000 = (ArrayList<Object>)stack.peek();
        Map<String,Object> map024 = new LinkedHashMap<String, Object>(7);
        stack.push(map024);
        lst000.add(stack.peek());
        Map<String,Object> map025 = (Map<String,Object>)stack.peek();
        map025.put("_not_switch_tab", "");
        map025.put("_stick", "false");
        map025.put("image", "main_pageid_tab_4e64086f_5f6a755d_forcestudy_image.png");
        map025.put("image_selected", "main_pageid_tab_4e64086f_5f6a755d_forcestudy_image_selected.png");
        map025.put("page", "cmp://com.nd.hy.elearning/forcestudy");
        Map<String,Object> map026 = new LinkedHashMap<String, Object>(0);
        stack.push(map026);
        map025.put("param", stack.peek());
        Map<String,Object> map027 = (Map<String,Object>)stack.peek();
        stack.pop();
        map025 = (Map<String,Object>)stack.peek();
        map025.put("text", "学习");
        stack.pop();
        lst000 = (ArrayList<Object>)stack.peek();
        Map<String,Object> map028 = new LinkedHashMap<String, Object>(7);
        stack.push(map028);
        lst000.add(stack.peek());
        Map<String,Object> map029 = (Map<String,Object>)stack.peek();
        map029.put("_not_switch_tab", "");
        map029.put("_stick", "false");
        map029.put("image", "main_pageid_tab_4e64086f_cc0549ae_weibosquarelist_image.png");
        map029.put("image_selected", "main_pageid_tab_4e64086f_cc0549ae_weibosquarelist_image_selected.png");
        map029.put("page", "cmp://com.nd.social.weibo/weiboSquareList");
        Map<String,Object> map030 = new LinkedHashMap<String, Object>(0);
        stack.push(map030);
        map029.put("param", stack.peek());
        Map<String,Object> map031 = (Map<String,Object>)stack.peek();
        stack.pop();
        map029 = (Map<String,Object>)stack.peek();
        map029.put("text", "微博");
        stack.pop();
        lst000 = (ArrayList<Object>)stack.peek();
        Map<String,Object> map032 = new LinkedHashMap<String, Object>(7);
        stack.push(map032);
        lst000.add(stack.peek());
        Map<String,Object> map033 = (Map<String,Object>)stack.peek();
        map033.put("_not_switch_tab", "");
        map033.put("_stick", "false");
        map033.put("image", "main_pageid_tab_4e64086f_06719087_me_homepage_image.png");
        map033.put("image_selected", "main_pageid_tab_4e64086f_06719087_me_homepage_image_selected.png");
        map033.put("page", "cmp://com.nd.social.me/me_HomePage");
        Map<String,Object> map034 = new LinkedHashMap<String, Object>(0);
        stack.push(map034);
        map033.put("param", stack.peek());
        Map<String,Object> map035 = (Map<String,Object>)stack.peek();
        stack.pop();
        map033 = (Map<String,Object>)stack.peek();
        map033.put("text", "我");
        stack.pop();
        lst000 = (ArrayList<Object>)stack.peek();
        // Popping the list leaves the properties map on top, so page_display becomes a sibling of
        // items rather than an element of the list.
        stack.pop();
        map019 = (Map<String,Object>)stack.peek();
        map019.put("page_display", "默认页面");
        stack.pop();
        // At this point the stack holds the root and the tab page map, so this peek returns the
        // tab page map, not the root, despite the variable name. The template is therefore stored
        // in the tab entry, matching the other two pages.
        map001 = (Map<String,Object>)stack.peek();
        map001.put("template", "cmp://com.nd.smartcan.appfactory.main_component/main?pageid=tab");
        stack.pop();
        // After the final pop only the root remains, so this returns the three-page map.
        Map<String,Object> rst = (Map<String,Object>) stack.peek();
        return rst;
    }

}
