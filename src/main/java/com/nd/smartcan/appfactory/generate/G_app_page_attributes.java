/*
 * Builds a fixed two-level tree of LinkedHashMaps and returns it. The first level is keyed by a
 * component identifier and the second by a page name, and each page map holds a single
 * "_allow_guest" entry whose value is the String "true" or "false". createMap builds the tree with
 * a Stack whose top is always the map being filled: a child map is pushed, attached to the map
 * below it through peek, filled, and then popped so its parent is on top again. Every push is
 * matched by a pop, so only the root is left at the end and the root is what the method returns.
 * The class keeps nothing in fields, so each call builds a new, mutable tree, and changing one
 * result does not affect later calls.
 */
package com.nd.smartcan.appfactory.generate;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.businessInterface.IJsonMapCreator;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

/**
 * Implements IJsonMapCreator through createMap alone; with no fields and no setup work, any
 * instance returns an equal tree.
 */
public class G_app_page_attributes implements IJsonMapCreator {
	public G_app_page_attributes() {
		// Never runs; only keeps a reference to Hack.
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	@Override
	public Map<String, Object> createMap() {
		// The stack never holds more than three maps (root, one component map, one page map), and
		// a peek made right after a push returns the map just pushed.
		Stack<Object> buildTicket = new Stack<Object>();
		// Initial capacity 17 equals the number of component keys put into root below, from
		// com.nd.elearning.train through com.nd.social.weibo; LinkedHashMap keeps insertion order,
		// so iterating the result visits the components in the order they are added here.
		Map<String, Object> root = new LinkedHashMap<String, Object>(17);
		buildTicket.push(root);
		// map_pop_root refers to the same object as root, so every put on it lands in the map that
		// is finally returned.
		Map<String, Object> map_pop_root = (Map<String, Object>) buildTicket.peek();
		// Capacity 2 matches the two pages added to this component; the map is pushed first and
		// then attached through peek, so root stores a reference to the very map that the later
		// puts fill.
		Map<String, Object> map_pop_0 = new LinkedHashMap<String, Object>(2);
		buildTicket.push(map_pop_0);
		map_pop_root.put("com.nd.elearning.train", buildTicket.peek());
		// Because nothing was pushed after map_pop_0, this peek returns map_pop_0 itself, so
		// map_pop_1 and map_pop_0 name the same component map.
		Map<String, Object> map_pop_1 = (Map<String, Object>) buildTicket.peek();
		Map<String, Object> map_pop_2 = new LinkedHashMap<String, Object>(1);
		buildTicket.push(map_pop_2);
		map_pop_1.put("etraincert", buildTicket.peek());
		Map<String, Object> map_pop_4 = (Map<String, Object>) buildTicket.peek();
		// The flag is a String and not a Boolean: a reader that casts it to Boolean gets a
		// ClassCastException, and one that compares it with Boolean.TRUE by equals gets false,
		// whichever text is stored.
		map_pop_4.put("_allow_guest", "true");
		// Popping the finished page map puts the component map back on top, which the next peek
		// needs; without this pop, "trainlist" would be added inside the "etraincert" map instead
		// of beside it.
		Map<String, Object> map_pop_3 = (Map<String, Object>) buildTicket.pop();
		Map<String, Object> map_pop_5 = (Map<String, Object>) buildTicket.peek();
		Map<String, Object> map_pop_6 = new LinkedHashMap<String, Object>(1);
		buildTicket.push(map_pop_6);
		map_pop_5.put("trainlist", buildTicket.peek());
		Map<String, Object> map_pop_8 = (Map<String, Object>) buildTicket.peek();
		map_pop_8.put("_allow_guest", "true");
		Map<String, Object> map_pop_7 = (Map<String, Object>) buildTicket.pop();
		// The second pop closes the component, bringing the stack from [root, component] down to
		// [root], so the next peek sees root and the next component key goes into it.
		map_pop_0 = (Map<String, Object>) buildTicket.pop();
		Map<String, Object> map_pop_9 = (Map<String, Object>) buildTicket.peek();
		Map<String, Object> map_pop_10 = new LinkedHashMap<String, Object>(2);
		buildTicket.push(map_pop_10);
		// Stack trace for this put: it is [root] before the push and [root, map_pop_10] after it,
		// so peek hands map_pop_10 to root under the key com.nd.hy.elearning.
		map_pop_9.put("com.nd.hy.elearning", buildTicket.peek());
		Map<String, Object> map_pop_11 = (Map<String, Object>) buildTicket.peek();
		Map<String, Object> map_pop_12 = new LinkedHashMap<String, Object>(1);
		buildTicket.push(map_pop_12);
		map_pop_11.put("forcestudy", buildTicket.peek());
		Map<String, Object> map_pop_14 = (Map<String, Object>) buildTicket.peek();
		map_pop_14.put("_allow_guest", "true");
		Map<String, Object> map_pop_13 = (Map<String, Object>) buildTicket.pop();
		Map<String, Object> map_pop_15 = (Map<String, Object>) buildTicket.peek();
		Map<String, Object> map_pop_16 = new LinkedHashMap<String, Object>(1);
		buildTicket.push(map_pop_16);
		// "test" also appears as a page name under ele-note and ele-resources-activity; these
		// entries do not clash because each sits in a different component map, while a repeated
		// key in the same map would replace the earlier page map.
		map_pop_15.put("test", buildTicket.peek());
		Map<String, Object> map_pop_18 = (Map<String, Object>) buildTicket.peek();
		map_pop_18.put("_allow_guest", "true");
		Map<String, Object> map_pop_17 = (Map<String, Object>) buildTicket.pop();
		map_pop_10 = (Map<String, Object>) buildTicket.pop();
		Map<String, Object> map_pop_19 = (Map<String, Object>) buildTicket.peek();
		Map<String, Object> map_pop_20 = new LinkedHashMap<String, Object>(2);
		buildTicket.push(map_pop_20);
		// The two pages of this component, taskdetail and tasklist, are the first in the tree with
		// _allow_guest "false"; the key is still present with that value rather than left out.
		map_pop_19.put("com.nd.sdp.component.ele-compulsory-learning-business", buildTicket.peek());
		Map<String, Object> map_pop_21 = (Map<String, Object>) buildTicket.peek();
		Map<String, Object> map_pop_22 = new LinkedHashMap<String, Object>(1);
		buildTicket.push(map_pop_22);
		map_pop_21.put("taskdetail", buildTicket.peek());
		Map<String, Object> map_pop_24 = (Map<String, Object>) buildTicket.peek();
		map_pop_24.put("_allow_guest", "false");
		Map<String, Object> map_pop_23 = (Map<String, Object>) buildTicket.pop();
		Map<String, Object> map_pop_25 = (Map<String, Object>) buildTicket.peek();
		Map<String, Object> map_pop_26 = new LinkedHashMap<String, Object>(1);
		buildTicket.push(map_pop_26);
		map_pop_25.put("tasklist", buildTicket.peek());
		Map<String, Object> map_pop_28 = (Map<String, Object>) buildTicket.peek();
		map_pop_28.put("_allow_guest", "false");
		Map<String, Object> map_pop_27 = (Map<String, Object>) buildTicket.pop();
		map_pop_20 = (Map<String, Object>) buildTicket.pop();
		Map<String, Object> map_pop_29 = (Map<String, Object>) buildTicket.peek();
		// Capacity 5 matches the five pages below: add_note, edit_note, my_note and my_note_book
		// are "false" and test is "true", so guest access differs between pages of one component.
		Map<String, Object> map_pop_30 = new LinkedHashMap<String, Object>(5);
		buildTicket.push(map_pop_30);
		map_pop_29.put("com.nd.sdp.component.ele-note", buildTicket.peek());
		Map<String, Object> map_pop_31 = (Map<String, Object>) buildTicket.peek();
		Map<String, Object> map_pop_32 = new LinkedHashMap<String, Object>(1);
		buildTicket.push(map_pop_32);
		map_pop_31.put("add_note", buildTicket.peek());
		Map<String, Object> map_pop_34 = (Map<String, Object>) buildTicket.peek();
		map_pop_34.put("_allow_guest", "false");
		Map<String, Object> map_pop_33 = (Map<String, Object>) buildTicket.pop();
		Map<String, Object> map_pop_35 = (Map<String, Object>) buildTicket.peek();
		Map<String, Object> map_pop_36 = new LinkedHashMap<String, Object>(1);
		buildTicket.push(map_pop_36);
		map_pop_35.put("edit_note", buildTicket.peek());
		Map<String, Object> map_pop_38 = (Map<String, Object>) buildTicket.peek();
		map_pop_38.put("_allow_guest", "false");
		Map<String, Object> map_pop_37 = (Map<String, Object>) buildTicket.pop();
		Map<String, Object> map_pop_39 = (Map<String, Object>) buildTicket.peek();
		Map<String, Object> map_pop_40 = new LinkedHashMap<String, Object>(1);
		buildTicket.push(map_pop_40);
		map_pop_39.put("my_note", buildTicket.peek());
		Map<String, Object> map_pop_42 = (Map<String, Object>) buildTicket.peek();
		map_pop_42.put("_allow_guest", "false");
		Map<String, Object> map_pop_41 = (Map<String, Object>) buildTicket.pop();
		Map<String, Object> map_pop_43 = (Map<String, Object>) buildTicket.peek();
		Map<String, Object> map_pop_44 = new LinkedHashMap<String, Object>(1);
		buildTicket.push(map_pop_44);
		map_pop_43.put("my_note_book", buildTicket.peek());
		Map<String, Object> map_pop_46 = (Map<String, Object>) buildTicket.peek();
		map_pop_46.put("_allow_guest", "false");
		Map<String, Object> map_pop_45 = (Map<String, Object>) buildTicket.pop();
		Map<String, Object> map_pop_47 = (Map<String, Object>) buildTicket.peek();
		Map<String, Object> map_pop_48 = new LinkedHashMap<String, Object>(1);
		buildTicket.push(map_pop_48);
		map_pop_47.put("test", buildTicket.peek());
		Map<String, Object> map_pop_50 = (Map<String, Object>) buildTicket.peek();
		map_pop_50.put("_allow_guest", "true");
		Map<String, Object> map_pop_49 = (Map<String, Object>) buildTicket.pop();
		// The ele-note component is closed after five push/pop page cycles, and the stack is back
		// to [root] before the next component starts.
		map_pop_30 = (Map<String, Object>) buildTicket.pop();
		Map<String, Object> map_pop_51 = (Map<String, Object>) buildTicket.peek();
		Map<String, Object> map_pop_52 = new LinkedHashMap<String, Object>(1);
		buildTicket.push(map_pop_52);
		// A component with one page: both the component map and its page map have capacity 1, and
		// the push, attach, fill, pop, pop sequence runs once.
		map_pop_51.put("com.nd.sdp.component.ele-qa", buildTicket.peek());
		Map<String, Object> map_pop_53 = (Map<String, Object>) buildTicket.peek();
		Map<String, Object> map_pop_54 = new LinkedHashMap<String, Object>(1);
		buildTicket.push(map_pop_54);
		map_pop_53.put("qacenter", buildTicket.peek());
		Map<String, Object> map_pop_56 = (Map<String, Object>) buildTicket.peek();
		map_pop_56.put("_allow_guest", "true");
		Map<String, Object> map_pop_55 = (Map<String, Object>) buildTicket.pop();
		map_pop_52 = (Map<String, Object>) buildTicket.pop();
		Map<String, Object> map_pop_57 = (Map<String, Object>) buildTicket.peek();
		Map<String, Object> map_pop_58 = new LinkedHashMap<String, Object>(1);
		buildTicket.push(map_pop_58);
		map_pop_57.put("com.nd.sdp.component.ele-resources-activity", buildTicket.peek());
		Map<String, Object> map_pop_59 = (Map<String, Object>) buildTicket.peek();
		Map<String, Object> map_pop_60 = new LinkedHashMap<String, Object>(1);
		buildTicket.push(map_pop_60);
		map_pop_59.put("test", buildTicket.peek());
		Map<String, Object> map_pop_62 = (Map<String, Object>) buildTicket.peek();
		// Outside ele-compulsory-learning-business and ele-note, this is the only page whose value
		// is "false".
		map_pop_62.put("_allow_guest", "false");
		Map<String, Object> map_pop_61 = (Map<String, Object>) buildTicket.pop();
		map_pop_58 = (Map<String, Object>) buildTicket.pop();
		Map<String, Object> map_pop_63 = (Map<String, Object>) buildTicket.peek();
		Map<String, Object> map_pop_64 = new LinkedHashMap<String, Object>(2);
		buildTicket.push(map_pop_64);
		// Capacity 2 matches the pages detail and main, which are both "true".
		map_pop_63.put("com.nd.sdp.component.ele-specialty-course", buildTicket.peek());
		Map<String, Object> map_pop_65 = (Map<String, Object>) buildTicket.peek();
		Map<String, Object> map_pop_66 = new LinkedHashMap<String, Object>(1);
		buildTicket.push(map_pop_66);
		map_pop_65.put("detail", buildTicket.peek());
		Map<String, Object> map_pop_68 = (Map<String, Object>) buildTicket.peek();
		map_pop_68.put("_allow_guest", "true");
		Map<String, Object> map_pop_67 = (Map<String, Object>) buildTicket.pop();
		Map<String, Object> map_pop_69 = (Map<String, Object>) buildTicket.peek();
		Map<String, Object> map_pop_70 = new LinkedHashMap<String, Object>(1);
		buildTicket.push(map_pop_70);
		// "main" is a page name under four components (ele-specialty-course, fine.ele-fine,
		// open-courses and main_component); each is a separate key in a separate map, so a lookup
		// needs the component key first.
		map_pop_69.put("main", buildTicket.peek());
		Map<String, Object> map_pop_72 = (Map<String, Object>) buildTicket.peek();
		map_pop_72.put("_allow_guest", "true");
		Map<String, Object> map_pop_71 = (Map<String, Object>) buildTicket.pop();
		map_pop_64 = (Map<String, Object>) buildTicket.pop();
		Map<String, Object> map_pop_73 = (Map<String, Object>) buildTicket.peek();
		Map<String, Object> map_pop_74 = new LinkedHashMap<String, Object>(2);
		buildTicket.push(map_pop_74);
		// Capacity 2 matches the pages alldownloadlist and ecourse.
		map_pop_73.put("com.nd.sdp.component.elearning-course", buildTicket.peek());
		Map<String, Object> map_pop_75 = (Map<String, Object>) buildTicket.peek();
		Map<String, Object> map_pop_76 = new LinkedHashMap<String, Object>(1);
		buildTicket.push(map_pop_76);
		map_pop_75.put("alldownloadlist", buildTicket.peek());
		Map<String, Object> map_pop_78 = (Map<String, Object>) buildTicket.peek();
		map_pop_78.put("_allow_guest", "true");
		Map<String, Object> map_pop_77 = (Map<String, Object>) buildTicket.pop();
		Map<String, Object> map_pop_79 = (Map<String, Object>) buildTicket.peek();
		Map<String, Object> map_pop_80 = new LinkedHashMap<String, Object>(1);
		buildTicket.push(map_pop_80);
		map_pop_79.put("ecourse", buildTicket.peek());
		Map<String, Object> map_pop_82 = (Map<String, Object>) buildTicket.peek();
		map_pop_82.put("_allow_guest", "true");
		Map<String, Object> map_pop_81 = (Map<String, Object>) buildTicket.pop();
		map_pop_74 = (Map<String, Object>) buildTicket.pop();
		Map<String, Object> map_pop_83 = (Map<String, Object>) buildTicket.peek();
		Map<String, Object> map_pop_84 = new LinkedHashMap<String, Object>(1);
		buildTicket.push(map_pop_84);
		map_pop_83.put("com.nd.sdp.component.fine.ele-fine", buildTicket.peek());
		Map<String, Object> map_pop_85 = (Map<String, Object>) buildTicket.peek();
		Map<String, Object> map_pop_86 = new LinkedHashMap<String, Object>(1);
		buildTicket.push(map_pop_86);
		map_pop_85.put("main", buildTicket.peek());
		Map<String, Object> map_pop_88 = (Map<String, Object>) buildTicket.peek();
		map_pop_88.put("_allow_guest", "true");
		Map<String, Object> map_pop_87 = (Map<String, Object>) buildTicket.pop();
		map_pop_84 = (Map<String, Object>) buildTicket.pop();
		Map<String, Object> map_pop_89 = (Map<String, Object>) buildTicket.peek();
		Map<String, Object> map_pop_90 = new LinkedHashMap<String, Object>(1);
		buildTicket.push(map_pop_90);
		// Each of open-courses and userinfo-view-single-app has one page set to "true", with the
		// same single-page sequence as above.
		map_pop_89.put("com.nd.sdp.component.open-courses", buildTicket.peek());
		Map<String, Object> map_pop_91 = (Map<String, Object>) buildTicket.peek();
		Map<String, Object> map_pop_92 = new LinkedHashMap<String, Object>(1);
		buildTicket.push(map_pop_92);
		map_pop_91.put("main", buildTicket.peek());
		Map<String, Object> map_pop_94 = (Map<String, Object>) buildTicket.peek();
		map_pop_94.put("_allow_guest", "true");
		Map<String, Object> map_pop_93 = (Map<String, Object>) buildTicket.pop();
		map_pop_90 = (Map<String, Object>) buildTicket.pop();
		Map<String, Object> map_pop_95 = (Map<String, Object>) buildTicket.peek();
		Map<String, Object> map_pop_96 = new LinkedHashMap<String, Object>(1);
		buildTicket.push(map_pop_96);
		map_pop_95.put("com.nd.sdp.component.userinfo-view-single-app", buildTicket.peek());
		Map<String, Object> map_pop_97 = (Map<String, Object>) buildTicket.peek();
		Map<String, Object> map_pop_98 = new LinkedHashMap<String, Object>(1);
		buildTicket.push(map_pop_98);
		map_pop_97.put("userview", buildTicket.peek());
		Map<String, Object> map_pop_100 = (Map<String, Object>) buildTicket.peek();
		map_pop_100.put("_allow_guest", "true");
		Map<String, Object> map_pop_99 = (Map<String, Object>) buildTicket.pop();
		map_pop_96 = (Map<String, Object>) buildTicket.pop();
		Map<String, Object> map_pop_101 = (Map<String, Object>) buildTicket.peek();
		Map<String, Object> map_pop_102 = new LinkedHashMap<String, Object>(4);
		buildTicket.push(map_pop_102);
		map_pop_101.put("com.nd.sdp.uc_component", buildTicket.peek());
		Map<String, Object> map_pop_103 = (Map<String, Object>) buildTicket.peek();
		Map<String, Object> map_pop_104 = new LinkedHashMap<String, Object>(1);
		buildTicket.push(map_pop_104);
		map_pop_103.put("login", buildTicket.peek());
		Map<String, Object> map_pop_106 = (Map<String, Object>) buildTicket.peek();
		map_pop_106.put("_allow_guest", "true");
		Map<String, Object> map_pop_105 = (Map<String, Object>) buildTicket.pop();
		Map<String, Object> map_pop_107 = (Map<String, Object>) buildTicket.peek();
		Map<String, Object> map_pop_108 = new LinkedHashMap<String, Object>(1);
		buildTicket.push(map_pop_108);
		map_pop_107.put("logout", buildTicket.peek());
		Map<String, Object> map_pop_110 = (Map<String, Object>) buildTicket.peek();
		map_pop_110.put("_allow_guest", "true");
		Map<String, Object> map_pop_109 = (Map<String, Object>) buildTicket.pop();
		Map<String, Object> map_pop_111 = (Map<String, Object>) buildTicket.peek();
		Map<String, Object> map_pop_112 = new LinkedHashMap<String, Object>(1);
		buildTicket.push(map_pop_112);
		map_pop_111.put("register", buildTicket.peek());
		Map<String, Object> map_pop_114 = (Map<String, Object>) buildTicket.peek();
		map_pop_114.put("_allow_guest", "true");
		Map<String, Object> map_pop_113 = (Map<String, Object>) buildTicket.pop();
		Map<String, Object> map_pop_115 = (Map<String, Object>) buildTicket.peek();
		Map<String, Object> map_pop_116 = new LinkedHashMap<String, Object>(1);
		buildTicket.push(map_pop_116);
		map_pop_115.put("third_login_success", buildTicket.peek());
		Map<String, Object> map_pop_118 = (Map<String, Object>) buildTicket.peek();
		map_pop_118.put("_allow_guest", "true");
		Map<String, Object> map_pop_117 = (Map<String, Object>) buildTicket.pop();
		map_pop_104 = (Map<String, Object>) buildTicket.pop();
		Map<String, Object> map_pop_119 = (Map<String, Object>) buildTicket.peek();
		Map<String, Object> map_pop_120 = new LinkedHashMap<String, Object>(3);
		buildTicket.push(map_pop_120);
		map_pop_119.put("com.nd.smartcan.appfactory.main_component", buildTicket.peek());
		Map<String, Object> map_pop_121 = (Map<String, Object>) buildTicket.peek();
		Map<String, Object> map_pop_122 = new LinkedHashMap<String, Object>(1);
		buildTicket.push(map_pop_122);
		map_pop_121.put("benchmark", buildTicket.peek());
		Map<String, Object> map_pop_124 = (Map<String, Object>) buildTicket.peek();
		map_pop_124.put("_allow_guest", "true");
		Map<String, Object> map_pop_123 = (Map<String, Object>) buildTicket.pop();
		Map<String, Object> map_pop_125 = (Map<String, Object>) buildTicket.peek();
		Map<String, Object> map_pop_126 = new LinkedHashMap<String, Object>(1);
		buildTicket.push(map_pop_126);
		map_pop_125.put("main", buildTicket.peek());
		Map<String, Object> map_pop_128 = (Map<String, Object>) buildTicket.peek();
		map_pop_128.put("_allow_guest", "true");
		Map<String, Object> map_pop_127 = (Map<String, Object>) buildTicket.pop();
		Map<String, Object> map_pop_129 = (Map<String, Object>) buildTicket.peek();
		Map<String, Object> map_pop_130 = new LinkedHashMap<String, Object>(1);
		buildTicket.push(map_pop_130);
		map_pop_129.put("webview", buildTicket.peek());
		Map<String, Object> map_pop_132 = (Map<String, Object>) buildTicket.peek();
		map_pop_132.put("_allow_guest", "true");
		Map<String, Object> map_pop_131 = (Map<String, Object>) buildTicket.pop();
		map_pop_120 = (Map<String, Object>) buildTicket.pop();
		Map<String, Object> map_pop_133 = (Map<String, Object>) buildTicket.peek();
		Map<String, Object> map_pop_134 = new LinkedHashMap<String, Object>(4);
		buildTicket.push(map_pop_134);
		// Capacity 4 matches aboutUs, appsetting, changeLanguage and historyVersion; these keys
		// are camelCase, and because String lookups are case-sensitive a reader must use the same
		// spelling.
		map_pop_133.put("com.nd.social.appsetting", buildTicket.peek());
		Map<String, Object> map_pop_135 = (Map<String, Object>) buildTicket.peek();
		Map<String, Object> map_pop_136 = new LinkedHashMap<String, Object>(1);
		buildTicket.push(map_pop_136);
		map_pop_135.put("aboutUs", buildTicket.peek());
		Map<String, Object> map_pop_138 = (Map<String, Object>) buildTicket.peek();
		map_pop_138.put("_allow_guest", "true");
		Map<String, Object> map_pop_137 = (Map<String, Object>) buildTicket.pop();
		Map<String, Object> map_pop_139 = (Map<String, Object>) buildTicket.peek();
		Map<String, Object> map_pop_140 = new LinkedHashMap<String, Object>(1);
		buildTicket.push(map_pop_140);
		map_pop_139.put("appsetting", buildTicket.peek());
		Map<String, Object> map_pop_142 = (Map<String, Object>) buildTicket.peek();
		map_pop_142.put("_allow_guest", "true");
		Map<String, Object> map_pop_141 = (Map<String, Object>) buildTicket.pop();
		Map<String, Object> map_pop_143 = (Map<String, Object>) buildTicket.peek();
		Map<String, Object> map_pop_144 = new LinkedHashMap<String, Object>(1);
		buildTicket.push(map_pop_144);
		map_pop_143.put("changeLanguage", buildTicket.peek());
		Map<String, Object> map_pop_146 = (Map<String, Object>) buildTicket.peek();
		map_pop_146.put("_allow_guest", "true");
		Map<String, Object> map_pop_145 = (Map<String, Object>) buildTicket.pop();
		Map<String, Object> map_pop_147 = (Map<String, Object>) buildTicket.peek();
		Map<String, Object> map_pop_148 = new LinkedHashMap<String, Object>(1);
		buildTicket.push(map_pop_148);
		map_pop_147.put("historyVersion", buildTicket.peek());
		Map<String, Object> map_pop_150 = (Map<String, Object>) buildTicket.peek();
		map_pop_150.put("_allow_guest", "true");
		Map<String, Object> map_pop_149 = (Map<String, Object>) buildTicket.pop();
		map_pop_134 = (Map<String, Object>) buildTicket.pop();
		Map<String, Object> map_pop_151 = (Map<String, Object>) buildTicket.peek();
		Map<String, Object> map_pop_152 = new LinkedHashMap<String, Object>(1);
		buildTicket.push(map_pop_152);
		// me_HomePage keeps its mixed case, so a lookup with "me_homepage" would find nothing,
		// because String keys are compared with equals.
		map_pop_151.put("com.nd.social.me", buildTicket.peek());
		Map<String, Object> map_pop_153 = (Map<String, Object>) buildTicket.peek();
		Map<String, Object> map_pop_154 = new LinkedHashMap<String, Object>(1);
		buildTicket.push(map_pop_154);
		map_pop_153.put("me_HomePage", buildTicket.peek());
		Map<String, Object> map_pop_156 = (Map<String, Object>) buildTicket.peek();
		map_pop_156.put("_allow_guest", "true");
		Map<String, Object> map_pop_155 = (Map<String, Object>) buildTicket.pop();
		map_pop_152 = (Map<String, Object>) buildTicket.pop();
		Map<String, Object> map_pop_157 = (Map<String, Object>) buildTicket.peek();
		Map<String, Object> map_pop_158 = new LinkedHashMap<String, Object>(3);
		buildTicket.push(map_pop_158);
		// Capacity 3 matches newsDetail, newsHomePage and newsTopic, all "true".
		map_pop_157.put("com.nd.social.news", buildTicket.peek());
		Map<String, Object> map_pop_159 = (Map<String, Object>) buildTicket.peek();
		Map<String, Object> map_pop_160 = new LinkedHashMap<String, Object>(1);
		buildTicket.push(map_pop_160);
		map_pop_159.put("newsDetail", buildTicket.peek());
		Map<String, Object> map_pop_162 = (Map<String, Object>) buildTicket.peek();
		map_pop_162.put("_allow_guest", "true");
		Map<String, Object> map_pop_161 = (Map<String, Object>) buildTicket.pop();
		Map<String, Object> map_pop_163 = (Map<String, Object>) buildTicket.peek();
		Map<String, Object> map_pop_164 = new LinkedHashMap<String, Object>(1);
		buildTicket.push(map_pop_164);
		map_pop_163.put("newsHomePage", buildTicket.peek());
		Map<String, Object> map_pop_166 = (Map<String, Object>) buildTicket.peek();
		map_pop_166.put("_allow_guest", "true");
		Map<String, Object> map_pop_165 = (Map<String, Object>) buildTicket.pop();
		Map<String, Object> map_pop_167 = (Map<String, Object>) buildTicket.peek();
		Map<String, Object> map_pop_168 = new LinkedHashMap<String, Object>(1);
		buildTicket.push(map_pop_168);
		map_pop_167.put("newsTopic", buildTicket.peek());
		Map<String, Object> map_pop_170 = (Map<String, Object>) buildTicket.peek();
		map_pop_170.put("_allow_guest", "true");
		Map<String, Object> map_pop_169 = (Map<String, Object>) buildTicket.pop();
		map_pop_158 = (Map<String, Object>) buildTicket.pop();
		Map<String, Object> map_pop_171 = (Map<String, Object>) buildTicket.peek();
		Map<String, Object> map_pop_172 = new LinkedHashMap<String, Object>(2);
		buildTicket.push(map_pop_172);
		// com.nd.social.weibo is the last of the 17 components, with weiboDetailPage and
		// weiboSquareList.
		map_pop_171.put("com.nd.social.weibo", buildTicket.peek());
		Map<String, Object> map_pop_173 = (Map<String, Object>) buildTicket.peek();
		Map<String, Object> map_pop_174 = new LinkedHashMap<String, Object>(1);
		buildTicket.push(map_pop_174);
		map_pop_173.put("weiboDetailPage", buildTicket.peek());
		Map<String, Object> map_pop_176 = (Map<String, Object>) buildTicket.peek();
		map_pop_176.put("_allow_guest", "true");
		Map<String, Object> map_pop_175 = (Map<String, Object>) buildTicket.pop();
		Map<String, Object> map_pop_177 = (Map<String, Object>) buildTicket.peek();
		Map<String, Object> map_pop_178 = new LinkedHashMap<String, Object>(1);
		buildTicket.push(map_pop_178);
		map_pop_177.put("weiboSquareList", buildTicket.peek());
		Map<String, Object> map_pop_180 = (Map<String, Object>) buildTicket.peek();
		map_pop_180.put("_allow_guest", "true");
		Map<String, Object> map_pop_179 = (Map<String, Object>) buildTicket.pop();
		// After this pop the stack holds only root again, as it has after every component; this
		// balance is what makes the peek below return root.
		map_pop_172 = (Map<String, Object>) buildTicket.pop();
		// result is root; if an edit removed a pop, this peek would return a component or page map
		// instead, and because those are also Maps the cast would still succeed and the wrong
		// level would be returned silently.
		Map<String, Object> result = (Map<String, Object>) buildTicket.peek();
		return result;
	}
}
