/*
 * Builds a fixed two-level table of Simplified Chinese UI strings. The outer map's six entries are
 * keyed by section names such as "el-rank-rn", and each value is an inner map from message key to
 * text. createMap uses a Stack so that the map on top is always the one being filled. A child map
 * is pushed, linked into its parent, filled, then popped so the parent is on top again. Nothing is
 * kept between calls, so each call returns a newly built tree.
 */
package com.nd.smartcan.appfactory.generate;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.businessInterface.IJsonMapCreator;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

public class G_react_app_i18n_zhCN implements IJsonMapCreator{

    public G_react_app_i18n_zhCN() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Returns the root map after all six sections are linked in. Because every map is a
     * LinkedHashMap, iterating the root or a section yields keys in the order they are put here.
     * The same message key, for example "noData" or "retry", appears in several sections with
     * different text, so a lookup needs the section name first.
     */
    @Override
    public Map<String,Object> createMap() {
        // The stack holds only maps. The root pushed next stays at the bottom for the whole
        // method, and each section push is matched by a pop before the next section starts.
        Stack<Object> stack = new Stack<Object>();
        Map<String,Object> map000=new LinkedHashMap<String, Object>(6);
        stack.push(map000);
        Map<String,Object> map001 = (Map<String,Object>)stack.peek();
        // The constructor argument is only an initial capacity, set to the 27 entries that follow;
        // adding more keys still works, and the map just resizes.
        Map<String,Object> map002 = new LinkedHashMap<String, Object>(27);
        stack.push(map002);
        // The child is linked into the root before it is filled; the root holds the same object,
        // so puts made through map003 are visible through the root.
        map001.put("el-channel-rn", stack.peek());
        Map<String,Object> map003 = (Map<String,Object>)stack.peek();
        map003.put("all", "全部");
        map003.put("cancel", "取消");
        map003.put("channelNotFound", "您访问的频道不存在");
        map003.put("doing", "进行中");
        map003.put("end", "已结束");
        map003.put("endWhen", "结束于: ");
        map003.put("filter", "筛选");
        map003.put("hottest", "最热");
        map003.put("loading", "正在加载中，请稍后...");
        map003.put("networkError", "网络出现故障");
        map003.put("newest", "最新");
        map003.put("noData", "没有数据");
        map003.put("noDataTip", "偷懒君未添加相关内容哦!");
        map003.put("pay", "付费");
        map003.put("payAll", "全部");
        map003.put("payFree", "免费");
        map003.put("price", "价格");
        map003.put("recommend", "综合");
        map003.put("recommendValue", "综合排序");
        map003.put("recommend_foot_tostudy", "推荐的都是精华，先去学习吧~");
        map003.put("recommend_foryou", "为你推荐");
        map003.put("resourceNotFound", "您访问的资源不存在");
        // {0} is kept as literal text; nothing in this class substitutes it, so a count such as 5
        // is never inserted here.
        map003.put("resourcesCount", "共{0}个相关资源");
        map003.put("retry", "重试");
        map003.put("startFrom", "开始于: ");
        map003.put("uploadLog", "请上传日志帮助我们进一步分析问题");
        map003.put("waiting", "未开始");
        // Popping the finished section leaves the root on top. The next line re-reads it so that
        // the following section is attached to the root rather than nested inside this one.
        stack.pop();
        map001 = (Map<String,Object>)stack.peek();
        Map<String,Object> map004 = new LinkedHashMap<String, Object>(11);
        stack.push(map004);
        map001.put("el-learningcard-rn", stack.peek());
        Map<String,Object> map005 = (Map<String,Object>)stack.peek();
        map005.put("course", " 门课程");
        map005.put("experience", "免费体验");
        map005.put("free", "免费");
        map005.put("hour", " 学时");
        map005.put("install", "下载");
        map005.put("open", "打开");
        map005.put("people", " 人");
        map005.put("period", "周期");
        map005.put("score", " 学分");
        map005.put("unSupportResource", "暂不支持播放该类型资源");
        map005.put("vipDiscount", "会员优惠");
        stack.pop();
        map001 = (Map<String,Object>)stack.peek();
        Map<String,Object> map006 = new LinkedHashMap<String, Object>(21);
        stack.push(map006);
        map001.put("el-rank-rn", stack.peek());
        Map<String,Object> map007 = (Map<String,Object>)stack.peek();
        map007.put("before", ",超过");
        map007.put("earnHour", "获得学时");
        map007.put("hour", "时");
        map007.put("loading", "加载中...");
        map007.put("minute", "分");
        map007.put("myRank", "我的排名: ");
        map007.put("networkError", "网络出现故障");
        map007.put("networkErrorTip", "请上传日志帮助我们进一步分析问题");
        map007.put("noData", "排行榜数据更新ing");
        map007.put("noDataTip", "请大家继续努力争取榜上有名");
        map007.put("percentPeople", "%的人");
        map007.put("rankAll", "总榜");
        map007.put("rankHour", "学时");
        map007.put("rankMonth", "月榜");
        map007.put("rankPoint", "积分");
        map007.put("rankScore", "成绩");
        map007.put("rankWeek", "周榜");
        map007.put("retry", "重试");
        map007.put("second", "秒");
        map007.put("studyScore", "学习成绩");
        map007.put("title", "学霸排行榜");
        stack.pop();
        map001 = (Map<String,Object>)stack.peek();
        Map<String,Object> map008 = new LinkedHashMap<String, Object>(3);
        stack.push(map008);
        map001.put("el-showwindow-rn", stack.peek());
        Map<String,Object> map009 = (Map<String,Object>)stack.peek();
        map009.put("free", "免费");
        map009.put("more", "更多");
        map009.put("vipDiscount", "会员优惠");
        stack.pop();
        map001 = (Map<String,Object>)stack.peek();
        Map<String,Object> map010 = new LinkedHashMap<String, Object>(14);
        stack.push(map010);
        map001.put("el-subscription-rn", stack.peek());
        Map<String,Object> map011 = (Map<String,Object>)stack.peek();
        map011.put("cancel", "取消");
        map011.put("cancelPromptNote", "正在取消订阅{0}频道中{1}标签下的内容，取消后将不再收到更新提示");
        map011.put("cancelSubscription", "取消订阅");
        map011.put("dayAgo", "天前");
        map011.put("hourAgo", "小时前");
        map011.put("justNow", "刚刚");
        map011.put("loading", "加载中...");
        map011.put("minuteAgo", "分钟前");
        map011.put("more", "查看更多");
        map011.put("mySubscription", "我的订阅");
        map011.put("noMore", "没有更多了...");
        map011.put("ok", "确定");
        map011.put("titlePromptNote1", "共");
        map011.put("titlePromptNote2", "组内容，所订阅标签组下有内容更新时，将会提示您。");
        stack.pop();
        map001 = (Map<String,Object>)stack.peek();
        Map<String,Object> map012 = new LinkedHashMap<String, Object>(20);
        stack.push(map012);
        map001.put("el-tag-rn", stack.peek());
        Map<String,Object> map013 = (Map<String,Object>)stack.peek();
        map013.put("Sub", "订阅");
        map013.put("SubConfirm", "确定");
        // The number 20 appears only inside this message text; nothing in this class counts
        // subscriptions.
        map013.put("SubExceed", "您已订阅超过20组内容，可进入“我的订阅”列表，对已订阅的内容进行查看管理。");
        map013.put("SubSuccess", "订阅成功");
        map013.put("all", "全部");
        map013.put("back", "返回");
        map013.put("cancel", "取消");
        map013.put("cancelIng", "正在取消");
        map013.put("cancelNoHint", "标签下的内容，取消后将不再收到更新提示。");
        map013.put("cancelSub", "取消订阅");
        map013.put("cancelSubSuccess", "取消订阅成功");
        map013.put("cancelSubfail", "取消订阅失败");
        map013.put("checkNet", "请检查您的网络状况");
        map013.put("getSubStateFail", "获取订阅状态失败");
        map013.put("goMySub", "去“我的订阅”");
        map013.put("noData", "没有数据");
        map013.put("noDataTip", "偷懒君未添加相关内容哦!");
        map013.put("ok", "完成");
        map013.put("reset", "重置");
        map013.put("subFail", "订阅失败");
        stack.pop();
        // After the last pop only the root remains, so peek returns map000 itself and the stack is
        // then dropped.
        Map<String,Object> rst = (Map<String,Object>) stack.peek();
        return rst;
    }

}
