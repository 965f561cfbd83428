/*
 * Builds, on each call, a two-level map of display strings for a caller that reads it through
 * IJsonMapCreator. The outer level is keyed by section name and the inner level by message key.
 * createMap pushes a root map on a stack, then handles six sections in turn. For each one it
 * creates a child map, links it under the root, fills it with key-to-text pairs and pops it, so
 * the root is back on top for the next section. LinkedHashMap keeps both levels in insertion
 * order, and no fields hold state, so every call returns new maps built the same way.
 */
package com.nd.smartcan.appfactory.generate;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.businessInterface.IJsonMapCreator;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

/**
 * Has no fields, so instances are interchangeable and createMap can be called any number of times,
 * in any order.
 */
public class G_react_app_i18n_en implements IJsonMapCreator {

	public G_react_app_i18n_en() {
		// Never runs; keeps a reference to Hack in the constructor
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	/**
	 * Returns the root map with six entries: el-channel-rn, el-learningcard-rn, el-rank-rn,
	 * el-showwindow-rn, el-subscription-rn and el-tag-rn. Each maps to a Map<String, Object> whose
	 * values here are all strings. Look text up by section first, because one key can hold
	 * different text in different sections. For example, hour is " Hours" in el-channel-rn but "h"
	 * in el-rank-rn.
	 */
	@Override
	public Map<String, Object> createMap() {

		// Typed as Stack<Object>, so every peek is cast back to Map; the casts hold because only
		// LinkedHashMap instances are ever pushed. The stack holds one map between sections and
		// two while a section is being filled.
		Stack<Object> stack = new Stack<Object>();
		// Root map; initial capacity 6 matches the six sections put into it. Capacity is only a
		// sizing hint, so adding a seventh section would still work.
		Map<String, Object> parent0 = new LinkedHashMap<String, Object>(6);
		stack.push(parent0);
		// The parent is read before the child is pushed, so it refers to the root rather than to
		// the new section.
		Map<String, Object> parent = (Map<String, Object>) stack.peek();
		Map<String, Object> rts =  new LinkedHashMap<String, Object>(52);
		stack.push(rts);
		// The child is linked into the root before it is filled. The root holds a reference to it,
		// so the puts below show up in the returned structure.
		parent.put("el-channel-rn", stack.peek());
		
		// map and rts refer to the same section map, the one on top of the stack.
		Map<String, Object> map = (Map<String, Object>) stack.peek();
		// These 52 pairs are repeated word for word in el-learningcard-rn, el-showwindow-rn and
		// el-tag-rn, each in its own map instance. Changing one text means changing all four
		// copies to keep them alike.
		map.put("Sub", "Subscribe");
		map.put("SubConfirm", "Confirm");
		// The number 20 is only part of the message; nothing in this method counts or limits
		// subscriptions.
		map.put("SubExceed", "You've subscribed to more than 20 groups of content, and you can go to my subscription list to view and manage the subscribed content.");
		map.put("SubSuccess", "Subscription success");
		map.put("all", "Whole");
		map.put("back", "Back");
		map.put("cancel", "Cancel");
		map.put("cancelIng", "Canceling");
		map.put("cancelNoHint", "No updates will be received after the cancellation.");
		map.put("cancelSub", "cancel  Subscribe");
		map.put("cancelSubSuccess", "Unsubscribe success");
		map.put("cancelSubfail", "Unsubscribe failure");
		map.put("channelNotFound", "The channel you visited does not exist.");
		map.put("checkNet", "Please check your network status");
		// The leading space in values such as " Course", " Hours" and " Persons" is stored as part
		// of the text.
		map.put("course", " Course");
		map.put("doing", "Ongoing");
		map.put("end", "Has ended");
		map.put("endWhen", "End at: ");
		map.put("experience", "Free experience");
		map.put("filter", "Filter");
		map.put("free", "Free");
		map.put("getSubStateFail", "Failed to get subscription state");
		map.put("goMySub", "Go to my subscription");
		map.put("hottest", "Hottest");
		map.put("hour", " Hours");
		map.put("loading", "loading…");
		map.put("more", "More");
		map.put("networkError", "Network error. Try again later.");
		map.put("newest", "Latest");
		map.put("noData", "NoData");
		map.put("noDataTip", "No content！");
		map.put("ok", "OK");
		map.put("pay", "Pay");
		map.put("payAll", "All");
		map.put("payFree", "Free");
		map.put("people", " Persons");
		map.put("period", "Periodic");
		map.put("price", "Price");
		map.put("recommend", "recommend");
		map.put("recommendValue", "Comprehensive");
		map.put("recommend_foot_tostudy", "Recommended are the essence, first to learn it~");
		map.put("recommend_foryou", "Recommend For You");
		map.put("reset", "Reset");
		map.put("resourceNotFound", "The resource you visited does not exist.");
		// {0} is kept as literal text in the stored value; this method does no substitution.
		map.put("resourcesCount", "A total of {0} related resources");
		map.put("retry", "Retry");
		map.put("score", "Points");
		map.put("startFrom", "Start at: ");
		map.put("subFail", "Subscription failure");
		map.put("unSupportResource", "Unsupported Resource");
		map.put("uploadLog", "Please upload logs to solve issues.");
		map.put("waiting", "Not start");
		
		// Popping the filled section puts the root back on top. Without this pop, the next peek
		// would return this section, and the next section would be nested inside it rather than
		// beside it.
		stack.pop();
		
		parent = (Map<String, Object>) stack.peek();
		// rts is pointed at a fresh map each time; reassigning it leaves the map already linked
		// under the previous key unchanged.
		rts =  new LinkedHashMap<String, Object>(52);
		stack.push(rts);
		parent.put("el-learningcard-rn", stack.peek());
		
		// As before, map now refers to the section that was just pushed and linked.
		map = (Map<String, Object>) stack.peek();
		map.put("Sub", "Subscribe");
		map.put("SubConfirm", "Confirm");
		map.put("SubExceed", "You've subscribed to more than 20 groups of content, and you can go to my subscription list to view and manage the subscribed content.");
		map.put("SubSuccess", "Subscription success");
		map.put("all", "Whole");
		map.put("back", "Back");
		map.put("cancel", "Cancel");
		map.put("cancelIng", "Canceling");
		map.put("cancelNoHint", "No updates will be received after the cancellation.");
		map.put("cancelSub", "cancel  Subscribe");
		map.put("cancelSubSuccess", "Unsubscribe success");
		map.put("cancelSubfail", "Unsubscribe failure");
		map.put("channelNotFound", "The channel you visited does not exist.");
		map.put("checkNet", "Please check your network status");
		map.put("course", " Course");
		map.put("doing", "Ongoing");
		map.put("end", "Has ended");
		map.put("endWhen", "End at: ");
		map.put("experience", "Free experience");
		map.put("filter", "Filter");
		map.put("free", "Free");
		map.put("getSubStateFail", "Failed to get subscription state");
		map.put("goMySub", "Go to my subscription");
		map.put("hottest", "Hottest");
		map.put("hour", " Hours");
		map.put("loading", "loading…");
		map.put("more", "More");
		map.put("networkError", "Network error. Try again later.");
		map.put("newest", "Latest");
		map.put("noData", "NoData");
		map.put("noDataTip", "No content！");
		map.put("ok", "OK");
		map.put("pay", "Pay");
		map.put("payAll", "All");
		map.put("payFree", "Free");
		map.put("people", " Persons");
		map.put("period", "Periodic");
		map.put("price", "Price");
		map.put("recommend", "recommend");
		map.put("recommendValue", "Comprehensive");
		map.put("recommend_foot_tostudy", "Recommended are the essence, first to learn it~");
		map.put("recommend_foryou", "Recommend For You");
		map.put("reset", "Reset");
		map.put("resourceNotFound", "The resource you visited does not exist.");
		map.put("resourcesCount", "A total of {0} related resources");
		map.put("retry", "Retry");
		map.put("score", "Points");
		map.put("startFrom", "Start at: ");
		map.put("subFail", "Subscription failure");
		map.put("unSupportResource", "Unsupported Resource");
		map.put("uploadLog", "Please upload logs to solve issues.");
		map.put("waiting", "Not start");
		
		stack.pop();
		
		parent = (Map<String, Object>) stack.peek();
		// Capacity 21 matches the 21 pairs put into el-rank-rn.
		rts =  new LinkedHashMap<String, Object>(21);
		stack.push(rts);
		parent.put("el-rank-rn", stack.peek());
		
		map = (Map<String, Object>) stack.peek();
		map.put("before", ", over");
		map.put("earnHour", "Earn hour");
		// Short unit suffixes h, m and s appear in this section, where other sections use longer
		// forms such as " Hours".
		map.put("hour", "h");
		map.put("loading", "loading...");
		map.put("minute", "m");
		map.put("myRank", "My ranking ");
		map.put("networkError", "Network error.");
		map.put("networkErrorTip", "Please upload the log to help us analyze the problem further.");
		map.put("noData", "Ranking data updating");
		map.put("noDataTip", "Please continue to strive for the rank");
		map.put("percentPeople", "% people");
		map.put("rankAll", "All");
		map.put("rankHour", "Hour ");
		map.put("rankMonth", "Month");
		map.put("rankPoint", "Point ");
		map.put("rankScore", "Score ");
		map.put("rankWeek", "Week");
		map.put("retry", "Retry");
		map.put("second", "s");
		map.put("studyScore", "Study result ");
		map.put("title", "Learning tyrants ranking");
		
		// The pop restores the root as parent for el-showwindow-rn.
		stack.pop();
		
		parent = (Map<String, Object>) stack.peek();
		rts =  new LinkedHashMap<String, Object>(52);
		stack.push(rts);
		parent.put("el-showwindow-rn", stack.peek());
		
		map = (Map<String, Object>) stack.peek();
		map.put("Sub", "Subscribe");
		map.put("SubConfirm", "Confirm");
		map.put("SubExceed", "You've subscribed to more than 20 groups of content, and you can go to my subscription list to view and manage the subscribed content.");
		map.put("SubSuccess", "Subscription success");
		map.put("all", "Whole");
		map.put("back", "Back");
		map.put("cancel", "Cancel");
		map.put("cancelIng", "Canceling");
		map.put("cancelNoHint", "No updates will be received after the cancellation.");
		map.put("cancelSub", "cancel  Subscribe");
		map.put("cancelSubSuccess", "Unsubscribe success");
		map.put("cancelSubfail", "Unsubscribe failure");
		map.put("channelNotFound", "The channel you visited does not exist.");
		map.put("checkNet", "Please check your network status");
		map.put("course", " Course");
		map.put("doing", "Ongoing");
		map.put("end", "Has ended");
		map.put("endWhen", "End at: ");
		map.put("experience", "Free experience");
		map.put("filter", "Filter");
		map.put("free", "Free");
		map.put("getSubStateFail", "Failed to get subscription state");
		map.put("goMySub", "Go to my subscription");
		map.put("hottest", "Hottest");
		map.put("hour", " Hours");
		map.put("loading", "loading…");
		map.put("more", "More");
		map.put("networkError", "Network error. Try again later.");
		map.put("newest", "Latest");
		map.put("noData", "NoData");
		map.put("noDataTip", "No content！");
		map.put("ok", "OK");
		map.put("pay", "Pay");
		map.put("payAll", "All");
		map.put("payFree", "Free");
		map.put("people", " Persons");
		map.put("period", "Periodic");
		map.put("price", "Price");
		map.put("recommend", "recommend");
		map.put("recommendValue", "Comprehensive");
		map.put("recommend_foot_tostudy", "Recommended are the essence, first to learn it~");
		map.put("recommend_foryou", "Recommend For You");
		map.put("reset", "Reset");
		map.put("resourceNotFound", "The resource you visited does not exist.");
		map.put("resourcesCount", "A total of {0} related resources");
		map.put("retry", "Retry");
		map.put("score", "Points");
		map.put("startFrom", "Start at: ");
		map.put("subFail", "Subscription failure");
		map.put("unSupportResource", "Unsupported Resource");
		map.put("uploadLog", "Please upload logs to solve issues.");
		map.put("waiting", "Not start");
		
		stack.pop();
		
		parent = (Map<String, Object>) stack.peek();
		// Capacity 14 matches the 14 pairs put into el-subscription-rn.
		rts =  new LinkedHashMap<String, Object>(14);
		stack.push(rts);
		parent.put("el-subscription-rn", stack.peek());
		
		map = (Map<String, Object>) stack.peek();
		map.put("cancel", "取消");
		// Two placeholders, {0} and {1}, stay as literal text in the stored value.
		map.put("cancelPromptNote", "正在取消订阅{0}频道中{1}标签下的内容，取消后将不再收到更新提示");
		map.put("cancelSubscription", "取消订阅");
		map.put("dayAgo", "天前");
		map.put("hourAgo", "小时前");
		map.put("justNow", "刚刚");
		map.put("loading", "加载中...");
		map.put("minuteAgo", "分钟前");
		map.put("more", "查看更多");
		map.put("mySubscription", "我的订阅");
		map.put("noMore", "没有更多了...");
		map.put("ok", "确定");
		// titlePromptNote1 and titlePromptNote2 are stored as separate entries; nothing here joins
		// them.
		map.put("titlePromptNote1", "共");
		map.put("titlePromptNote2", "组内容，所订阅标签组下有内容更新时，将会提示您。");
		
		stack.pop();
		
		parent = (Map<String, Object>) stack.peek();
		rts =  new LinkedHashMap<String, Object>(52);
		stack.push(rts);
		// Last of the six sections; after its pop, the stack holds only the root.
		parent.put("el-tag-rn", stack.peek());
		
		map = (Map<String, Object>) stack.peek();
		map.put("Sub", "Subscribe");
		map.put("SubConfirm", "Confirm");
		map.put("SubExceed", "You've subscribed to more than 20 groups of content, and you can go to my subscription list to view and manage the subscribed content.");
		map.put("SubSuccess", "Subscription success");
		map.put("all", "Whole");
		map.put("back", "Back");
		map.put("cancel", "Cancel");
		map.put("cancelIng", "Canceling");
		map.put("cancelNoHint", "No updates will be received after the cancellation.");
		map.put("cancelSub", "cancel  Subscribe");
		map.put("cancelSubSuccess", "Unsubscribe success");
		map.put("cancelSubfail", "Unsubscribe failure");
		map.put("channelNotFound", "The channel you visited does not exist.");
		map.put("checkNet", "Please check your network status");
		map.put("course", " Course");
		map.put("doing", "Ongoing");
		map.put("end", "Has ended");
		map.put("endWhen", "End at: ");
		map.put("experience", "Free experience");
		map.put("filter", "Filter");
		map.put("free", "Free");
		map.put("getSubStateFail", "Failed to get subscription state");
		map.put("goMySub", "Go to my subscription");
		map.put("hottest", "Hottest");
		map.put("hour", " Hours");
		map.put("loading", "loading…");
		map.put("more", "More");
		map.put("networkError", "Network error. Try again later.");
		map.put("newest", "Latest");
		map.put("noData", "NoData");
		map.put("noDataTip", "No content！");
		map.put("ok", "OK");
		map.put("pay", "Pay");
		map.put("payAll", "All");
		map.put("payFree", "Free");
		map.put("people", " Persons");
		map.put("period", "Periodic");
		map.put("price", "Price");
		map.put("recommend", "recommend");
		map.put("recommendValue", "Comprehensive");
		map.put("recommend_foot_tostudy", "Recommended are the essence, first to learn it~");
		map.put("recommend_foryou", "Recommend For You");
		map.put("reset", "Reset");
		map.put("resourceNotFound", "The resource you visited does not exist.");
		map.put("resourcesCount", "A total of {0} related resources");
		map.put("retry", "Retry");
		map.put("score", "Points");
		map.put("startFrom", "Start at: ");
		map.put("subFail", "Subscription failure");
		map.put("unSupportResource", "Unsupported Resource");
		map.put("uploadLog", "Please upload logs to solve issues.");
		map.put("waiting", "Not start");
		
		// This pop must come before the final peek; otherwise the method would return the
		// el-tag-rn section instead of the root.
		stack.pop();
		// Returns the root by peeking rather than popping. The stack is local and discarded, so
		// leaving the root on it has no effect.
		return (Map<String,Object>)stack.peek();
	}
	
}
