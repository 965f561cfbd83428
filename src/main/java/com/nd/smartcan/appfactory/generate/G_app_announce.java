/*
 * Builds a new tree of maps and lists on every call: a root map whose one list holds 45 entry
 * maps, each with a nested map of name and namespace plus "android" and "ios" strings. The one
 * method builds it with a stack of the containers still open: the root at the bottom, then the
 * list, the current entry and that entry's nested map. Each container is attached to its parent as
 * soon as it is pushed and is filled afterwards through a local alias, so the order of push, peek,
 * put and pop decides where each value lands. Nothing is kept between calls.
 */
package com.nd.smartcan.appfactory.generate;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.businessInterface.IJsonMapCreator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

/**
 * Implements IJsonMapCreator through createMap alone and declares no fields, so any instance gives
 * the same result and nothing is cached. Each call allocates a new tree, so a caller that edits
 * the returned maps or list does not affect later calls.
 */
public class G_app_announce implements IJsonMapCreator {
    /**
     * Takes no arguments and sets no state; createMap needs no setup call first and may be called
     * on any instance any number of times.
     */
    public G_app_announce() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Returns a map with one key, "native", whose value is a list of 45 entry maps. Each entry has
     * a "component" map with "name" and "namespace". Most entries also have "android" and "ios"
     * class names, and a few add "type". All maps are LinkedHashMap, so key order is insertion
     * order: android, component, ios, type, and name, namespace inside component.
     */
    @Override
    public Map<String, Object> createMap() {
// Holds the containers still being filled, innermost on top, with at most four on it at once.
// Every later peek relies on this exact nesting. A dropped pop makes the following puts land in
// the wrong map. An extra pop leaves a list where a map is cast, or the reverse, which throws
// ClassCastException, or it empties the stack, which throws EmptyStackException.
Stack<Object> s = new Stack<Object>();

// The root map is sized for its one key, "native". It stays at the bottom of the stack for the
// whole method and is the object returned at the end.
s.push( new LinkedHashMap<String, Object>(1));

// Alias for the root map. It is reassigned from the stack just before the return, which yields
// this same object because the root is not popped.
Map<String, Object> parent_l1_c0 = (Map<String, Object>) s.peek();

/** index
 * native
 */
s.push( new ArrayList<Object>(45));

// The list's capacity of 45 is only a size hint for the 45 entries added below. Adding more
// entries just grows it.
parent_l1_c0.put("native", s.peek());

// Alias for the shared list. Every later reassignment from the stack returns this same list,
// because each entry's maps are popped before the stack is peeked again.
ArrayList<Object> array1 = (ArrayList<Object>) s.peek();

// The first entry is sized for two keys, "component" and "ios". It is one of three entries with no
// "android" key at all.
s.push( new LinkedHashMap<String, Object>(2));

// The entry joins the list before any key is put into it. The list keeps the reference, so keys
// added afterwards appear in the returned tree. List order follows the order of these add calls,
// with this entry at index 0.
array1.add(s.peek());

// Only the first entry is reached through parent_l1_c1. Each later entry uses parent2_c0 instead,
// reassigned to the map just pushed.
Map<String, Object> parent_l1_c1 = (Map<String, Object>) s.peek();

/** index
 * component
 */
s.push( new LinkedHashMap<String, Object>(2));

// The nested map is placed under "component" while still empty and is filled next through
// parent1_c1, which aliases the same object, so its two keys end up inside this entry.
parent_l1_c1.put("component", s.peek());
/** index
 * name
 */
Map<String, Object> parent1_c1 = (Map<String, Object>) s.peek();
// Each nested map gets exactly "name" then "namespace", matching its capacity of 2. Across all 45
// entries the names differ while namespaces repeat, so the name alone tells entries apart. The
// list does not check this, and a repeated name would simply add a second element.
parent1_c1.put("name", "catalogservice");
parent1_c1.put("namespace", "com.nd.sdp.component");
// Popping the nested map leaves the entry on top, so the "ios" put that follows goes into the
// entry, not into the "component" map.
s.pop();

(( Map<String, Object> ) s.peek()).put("ios", "CACCatalogComponent");
// Popping the entry leaves the list on top again, ready for the next entry to be pushed above it.
s.pop();

// The cast succeeds only while the list is on top. Had a pop above been dropped, the top would be
// a map and this line would throw ClassCastException.
array1 = (ArrayList<Object>) s.peek();

// Entries with "android", "component" and "ios" are sized for three keys. The number is only a
// sizing hint, so a different value would change no content, only how soon the map grows.
s.push( new LinkedHashMap<String, Object>(3));

array1.add(s.peek());

Map<String, Object> parent2_c0 = (Map<String, Object>) s.peek();
// Because "android" is put through parent2_c0 before the nested map is pushed, it lands in the
// entry and comes first in the entry's key order.
parent2_c0.put("android", "com.nd.sdp.android.module.fine.RecommendComponent");

/** index
 * component
 */
s.push( new LinkedHashMap<String, Object>(2));

// The entry already holds "android" here, so "component" becomes its second key. The nested map
// then goes through the same push, put, fill and pop steps as in the first entry.
parent2_c0.put("component", s.peek());
/** index
 * name
 */
parent1_c1 = (Map<String, Object>) s.peek();
parent1_c1.put("name", "ele-fine");
parent1_c1.put("namespace", "com.nd.sdp.component.fine");
// From the second entry on, parent1_c1 is reused for every nested map. After this pop it still
// points at this entry's filled map, so writing through it before its next reassignment would
// change this entry, not the next one.
s.pop();

(( Map<String, Object> ) s.peek()).put("ios", "ElearnFineRecommond2Component");
s.pop();

array1 = (ArrayList<Object>) s.peek();

s.push( new LinkedHashMap<String, Object>(3));

array1.add(s.peek());

parent2_c0 = (Map<String, Object>) s.peek();
parent2_c0.put("android", "com.nd.sdp.android.ranking.RankingComponent");

/** index
 * component
 */
s.push( new LinkedHashMap<String, Object>(2));

parent2_c0.put("component", s.peek());
/** index
 * name
 */
parent1_c1 = (Map<String, Object>) s.peek();
parent1_c1.put("name", "pblrankinglist");
parent1_c1.put("namespace", "com.nd.pbl");
s.pop();

(( Map<String, Object> ) s.peek()).put("ios", "PBL_RankingList");
s.pop();

array1 = (ArrayList<Object>) s.peek();

s.push( new LinkedHashMap<String, Object>(3));

array1.add(s.peek());

parent2_c0 = (Map<String, Object>) s.peek();
parent2_c0.put("android", "com.nd.hy.android.sdp.qa.SdkComponent");

/** index
 * component
 */
s.push( new LinkedHashMap<String, Object>(2));

parent2_c0.put("component", s.peek());
/** index
 * name
 */
parent1_c1 = (Map<String, Object>) s.peek();
parent1_c1.put("name", "ele-qa");
// This namespace is shared by 21 of the 45 entries. The values are plain strings, and nothing here
// checks or groups them.
parent1_c1.put("namespace", "com.nd.sdp.component");
s.pop();

(( Map<String, Object> ) s.peek()).put("ios", "Elearn_QAComponment");
s.pop();

array1 = (ArrayList<Object>) s.peek();

s.push( new LinkedHashMap<String, Object>(3));

array1.add(s.peek());

parent2_c0 = (Map<String, Object>) s.peek();
parent2_c0.put("android", "com.nd.android.socialshare.config.ShareComponent");

/** index
 * component
 */
s.push( new LinkedHashMap<String, Object>(2));

parent2_c0.put("component", s.peek());
/** index
 * name
 */
parent1_c1 = (Map<String, Object>) s.peek();
// The name is stored with its mixed case exactly as written. Nothing in this method normalises
// names or namespaces.
parent1_c1.put("name", "socialShare");
parent1_c1.put("namespace", "com.nd.social");
s.pop();

(( Map<String, Object> ) s.peek()).put("ios", "SocialShareComponent");
s.pop();

array1 = (ArrayList<Object>) s.peek();

s.push( new LinkedHashMap<String, Object>(3));

array1.add(s.peek());

parent2_c0 = (Map<String, Object>) s.peek();
parent2_c0.put("android", "com.nd.hy.ele.android.search.EleSearchComponent");

/** index
 * component
 */
s.push( new LinkedHashMap<String, Object>(2));

parent2_c0.put("component", s.peek());
/** index
 * name
 */
parent1_c1 = (Map<String, Object>) s.peek();
parent1_c1.put("name", "ele-search");
parent1_c1.put("namespace", "com.nd.sdp.component.elsearch");
s.pop();

(( Map<String, Object> ) s.peek()).put("ios", "ElearningSearchComponent");
s.pop();

array1 = (ArrayList<Object>) s.peek();

s.push( new LinkedHashMap<String, Object>(3));

array1.add(s.peek());

parent2_c0 = (Map<String, Object>) s.peek();
parent2_c0.put("android", "com.nd.android.meui.component.MeComponent");

/** index
 * component
 */
s.push( new LinkedHashMap<String, Object>(2));

parent2_c0.put("component", s.peek());
/** index
 * name
 */
parent1_c1 = (Map<String, Object>) s.peek();
parent1_c1.put("name", "me");
parent1_c1.put("namespace", "com.nd.social");
s.pop();

(( Map<String, Object> ) s.peek()).put("ios", "MeComponent");
s.pop();

array1 = (ArrayList<Object>) s.peek();

s.push( new LinkedHashMap<String, Object>(3));

array1.add(s.peek());

parent2_c0 = (Map<String, Object>) s.peek();
parent2_c0.put("android", "com.nd.hy.android.video.player.VideoPlayerComponent");

/** index
 * component
 */
s.push( new LinkedHashMap<String, Object>(2));

parent2_c0.put("component", s.peek());
/** index
 * name
 */
parent1_c1 = (Map<String, Object>) s.peek();
parent1_c1.put("name", "video");
parent1_c1.put("namespace", "com.nd.hy.android.video");
s.pop();

(( Map<String, Object> ) s.peek()).put("ios", "ElearnVideoComponent");
s.pop();

array1 = (ArrayList<Object>) s.peek();

s.push( new LinkedHashMap<String, Object>(3));

array1.add(s.peek());

parent2_c0 = (Map<String, Object>) s.peek();
parent2_c0.put("android", "com.nd.sdp.android.module.cloudatlas.CloudAtlasComponent");

/** index
 * component
 */
s.push( new LinkedHashMap<String, Object>(2));

parent2_c0.put("component", s.peek());
/** index
 * name
 */
parent1_c1 = (Map<String, Object>) s.peek();
parent1_c1.put("name", "cloud-atlas-component-bussiness");
parent1_c1.put("namespace", "com.nd.sdp.component.cloudatlas");
s.pop();

(( Map<String, Object> ) s.peek()).put("ios", "CloudAltasComponent");
s.pop();

array1 = (ArrayList<Object>) s.peek();

s.push( new LinkedHashMap<String, Object>(3));

array1.add(s.peek());

parent2_c0 = (Map<String, Object>) s.peek();
parent2_c0.put("android", "com.nd.sdp.cs.CsComponent");

/** index
 * component
 */
s.push( new LinkedHashMap<String, Object>(2));

parent2_c0.put("component", s.peek());
/** index
 * name
 */
parent1_c1 = (Map<String, Object>) s.peek();
parent1_c1.put("name", "cscom");
parent1_c1.put("namespace", "com.nd.sdp.library");
s.pop();

(( Map<String, Object> ) s.peek()).put("ios", "CSComponent");
s.pop();

array1 = (ArrayList<Object>) s.peek();

s.push( new LinkedHashMap<String, Object>(3));

array1.add(s.peek());

parent2_c0 = (Map<String, Object>) s.peek();
parent2_c0.put("android", "com.nd.setting.guide.SettingComponent");

/** index
 * component
 */
s.push( new LinkedHashMap<String, Object>(2));

parent2_c0.put("component", s.peek());
/** index
 * name
 */
parent1_c1 = (Map<String, Object>) s.peek();
parent1_c1.put("name", "appsetting");
parent1_c1.put("namespace", "com.nd.social");
s.pop();

(( Map<String, Object> ) s.peek()).put("ios", "AppSettingComponent");
s.pop();

array1 = (ArrayList<Object>) s.peek();

s.push( new LinkedHashMap<String, Object>(3));

array1.add(s.peek());

parent2_c0 = (Map<String, Object>) s.peek();
parent2_c0.put("android", "com.nd.ele.android.coin.certificate.main.CoinCertificateComponent");

/** index
 * component
 */
s.push( new LinkedHashMap<String, Object>(2));

parent2_c0.put("component", s.peek());
/** index
 * name
 */
parent1_c1 = (Map<String, Object>) s.peek();
parent1_c1.put("name", "elearning-coin-certificate");
parent1_c1.put("namespace", "com.nd.sdp.component");
s.pop();

(( Map<String, Object> ) s.peek()).put("ios", "elearn_couponComponent");
s.pop();

array1 = (ArrayList<Object>) s.peek();

s.push( new LinkedHashMap<String, Object>(3));

array1.add(s.peek());

parent2_c0 = (Map<String, Object>) s.peek();
parent2_c0.put("android", "com.nd.social.component.news.NewsComponent");

/** index
 * component
 */
s.push( new LinkedHashMap<String, Object>(2));

parent2_c0.put("component", s.peek());
/** index
 * name
 */
parent1_c1 = (Map<String, Object>) s.peek();
parent1_c1.put("name", "news");
parent1_c1.put("namespace", "com.nd.social");
s.pop();

(( Map<String, Object> ) s.peek()).put("ios", "NewsComponent");
s.pop();

array1 = (ArrayList<Object>) s.peek();

s.push( new LinkedHashMap<String, Object>(3));

array1.add(s.peek());

parent2_c0 = (Map<String, Object>) s.peek();
parent2_c0.put("android", "com.nd.hy.android.course.CourseComponent");

/** index
 * component
 */
s.push( new LinkedHashMap<String, Object>(2));

parent2_c0.put("component", s.peek());
/** index
 * name
 */
parent1_c1 = (Map<String, Object>) s.peek();
parent1_c1.put("name", "elearning-course");
parent1_c1.put("namespace", "com.nd.sdp.component");
s.pop();

(( Map<String, Object> ) s.peek()).put("ios", "ElearnCourse2Component");
s.pop();

array1 = (ArrayList<Object>) s.peek();

s.push( new LinkedHashMap<String, Object>(3));

array1.add(s.peek());

parent2_c0 = (Map<String, Object>) s.peek();
parent2_c0.put("android", "com.nd.hy.android.elearning.specialtycourse.ElSpecialtyCourseComponent");

/** index
 * component
 */
s.push( new LinkedHashMap<String, Object>(2));

parent2_c0.put("component", s.peek());
/** index
 * name
 */
parent1_c1 = (Map<String, Object>) s.peek();
parent1_c1.put("name", "ele-specialty-course");
parent1_c1.put("namespace", "com.nd.sdp.component");
s.pop();

(( Map<String, Object> ) s.peek()).put("ios", "Elearn_SpecialCourse_Component");
s.pop();

array1 = (ArrayList<Object>) s.peek();

s.push( new LinkedHashMap<String, Object>(3));

array1.add(s.peek());

parent2_c0 = (Map<String, Object>) s.peek();
parent2_c0.put("android", "com.nd.hy.android.enroll.EnrollComponent");

/** index
 * component
 */
s.push( new LinkedHashMap<String, Object>(2));

parent2_c0.put("component", s.peek());
/** index
 * name
 */
parent1_c1 = (Map<String, Object>) s.peek();
parent1_c1.put("name", "elearn-enroll");
parent1_c1.put("namespace", "com.nd.sdp.component");
s.pop();

(( Map<String, Object> ) s.peek()).put("ios", "ElearnEnroll2Component");
s.pop();

array1 = (ArrayList<Object>) s.peek();

s.push( new LinkedHashMap<String, Object>(3));

array1.add(s.peek());

parent2_c0 = (Map<String, Object>) s.peek();
parent2_c0.put("android", "com.nd.hy.elearnig.certificate.sdk.EleCertificateComponent");

/** index
 * component
 */
s.push( new LinkedHashMap<String, Object>(2));

parent2_c0.put("component", s.peek());
/** index
 * name
 */
parent1_c1 = (Map<String, Object>) s.peek();
parent1_c1.put("name", "ele-certificate");
parent1_c1.put("namespace", "com.nd.sdp.component");
s.pop();

(( Map<String, Object> ) s.peek()).put("ios", "Elearn_Certificate_Component");
s.pop();

array1 = (ArrayList<Object>) s.peek();

s.push( new LinkedHashMap<String, Object>(3));

array1.add(s.peek());

parent2_c0 = (Map<String, Object>) s.peek();
parent2_c0.put("android", "com.nd.ele.exercise.sdp.EleExerciseComponent");

/** index
 * component
 */
s.push( new LinkedHashMap<String, Object>(2));

parent2_c0.put("component", s.peek());
/** index
 * name
 */
parent1_c1 = (Map<String, Object>) s.peek();
parent1_c1.put("name", "e-exercise-course");
parent1_c1.put("namespace", "com.nd.sdp.component");
s.pop();

(( Map<String, Object> ) s.peek()).put("ios", "Elearn_ExerciseCourse_Component");
s.pop();

array1 = (ArrayList<Object>) s.peek();

s.push( new LinkedHashMap<String, Object>(3));

array1.add(s.peek());

parent2_c0 = (Map<String, Object>) s.peek();
parent2_c0.put("android", "com.nd.sdp.android.module.mutual.MutualComponent");

/** index
 * component
 */
s.push( new LinkedHashMap<String, Object>(2));

parent2_c0.put("component", s.peek());
/** index
 * name
 */
parent1_c1 = (Map<String, Object>) s.peek();
parent1_c1.put("name", "elearning");
parent1_c1.put("namespace", "com.nd.hy");
// After this pop the stack again holds root, list and entry. Every entry reaches this same
// three-level state before its "ios" put.
s.pop();

(( Map<String, Object> ) s.peek()).put("ios", "ELMUCComplexTab");
s.pop();

array1 = (ArrayList<Object>) s.peek();

s.push( new LinkedHashMap<String, Object>(3));

array1.add(s.peek());

parent2_c0 = (Map<String, Object>) s.peek();
parent2_c0.put("android", "com.nd.hy.android.configs.ConfigsComponent");

/** index
 * component
 */
s.push( new LinkedHashMap<String, Object>(2));

parent2_c0.put("component", s.peek());
/** index
 * name
 */
parent1_c1 = (Map<String, Object>) s.peek();
parent1_c1.put("name", "elearning-configs");
parent1_c1.put("namespace", "com.nd.sdp.component");
s.pop();

(( Map<String, Object> ) s.peek()).put("ios", "ElearningConfigManager");
s.pop();

array1 = (ArrayList<Object>) s.peek();

// This entry, at list index 20, is sized for four keys because it also gets "type" after "ios".
s.push( new LinkedHashMap<String, Object>(4));

array1.add(s.peek());

parent2_c0 = (Map<String, Object>) s.peek();
// "android" is present here with an empty string value, so the key exists, unlike in the first
// entry, where it is absent. Code that tests for the key rather than its value sees the two cases
// differently.
parent2_c0.put("android", "");

/** index
 * component
 */
s.push( new LinkedHashMap<String, Object>(2));

parent2_c0.put("component", s.peek());
/** index
 * name
 */
parent1_c1 = (Map<String, Object>) s.peek();
parent1_c1.put("name", "mui-load");
parent1_c1.put("namespace", "com.nd.social");
s.pop();

(( Map<String, Object> ) s.peek()).put("ios", "MUILoadView");
(( Map<String, Object> ) s.peek()).put("type", "library");
// Before this pop the entry received "ios" and then "type" with the value "library" as its fourth
// key. Three entries in the list carry "type", all with that same value.
s.pop();

array1 = (ArrayList<Object>) s.peek();

s.push( new LinkedHashMap<String, Object>(3));

array1.add(s.peek());

parent2_c0 = (Map<String, Object>) s.peek();
parent2_c0.put("android", "com.nd.weibo.WeiboComponent");

/** index
 * component
 */
s.push( new LinkedHashMap<String, Object>(2));

parent2_c0.put("component", s.peek());
/** index
 * name
 */
parent1_c1 = (Map<String, Object>) s.peek();
parent1_c1.put("name", "weibo");
parent1_c1.put("namespace", "com.nd.social");
s.pop();

(( Map<String, Object> ) s.peek()).put("ios", "MicroBlogComponent");
s.pop();

array1 = (ArrayList<Object>) s.peek();

s.push( new LinkedHashMap<String, Object>(3));

array1.add(s.peek());

parent2_c0 = (Map<String, Object>) s.peek();
parent2_c0.put("android", "com.nd.hy.android.reader.biz.ReaderComponent");

/** index
 * component
 */
s.push( new LinkedHashMap<String, Object>(2));

parent2_c0.put("component", s.peek());
/** index
 * name
 */
parent1_c1 = (Map<String, Object>) s.peek();
parent1_c1.put("name", "reader");
parent1_c1.put("namespace", "com.nd.hy.android");
s.pop();

(( Map<String, Object> ) s.peek()).put("ios", "ElearnDocumentComponent");
s.pop();

array1 = (ArrayList<Object>) s.peek();

s.push( new LinkedHashMap<String, Object>(3));

array1.add(s.peek());

parent2_c0 = (Map<String, Object>) s.peek();
// Another entry whose "android" value is an empty string. It is still sized for three keys because
// it gets no "type".
parent2_c0.put("android", "");

/** index
 * component
 */
s.push( new LinkedHashMap<String, Object>(2));

parent2_c0.put("component", s.peek());
/** index
 * name
 */
parent1_c1 = (Map<String, Object>) s.peek();
parent1_c1.put("name", "oldorganizationcomponent");
parent1_c1.put("namespace", "com.nd.sdp.component");
s.pop();

(( Map<String, Object> ) s.peek()).put("ios", "OrgTreeForUCSDK");
s.pop();

array1 = (ArrayList<Object>) s.peek();

s.push( new LinkedHashMap<String, Object>(3));

array1.add(s.peek());

parent2_c0 = (Map<String, Object>) s.peek();
parent2_c0.put("android", "com.nd.android.coresdk.component.IMCoreComponent");

/** index
 * component
 */
s.push( new LinkedHashMap<String, Object>(2));

parent2_c0.put("component", s.peek());
/** index
 * name
 */
parent1_c1 = (Map<String, Object>) s.peek();
parent1_c1.put("name", "im-coresdk");
parent1_c1.put("namespace", "com.nd.sdp.component.im");
s.pop();

(( Map<String, Object> ) s.peek()).put("ios", "");
// The "ios" value put just above is an empty string, the one entry where "ios" is empty while
// "android" holds a class name. The key is still present.
s.pop();

array1 = (ArrayList<Object>) s.peek();

s.push( new LinkedHashMap<String, Object>(3));

array1.add(s.peek());

parent2_c0 = (Map<String, Object>) s.peek();
parent2_c0.put("android", "com.nd.sdp.android.elesubscription.component.EleSubscriptionComponent");

/** index
 * component
 */
s.push( new LinkedHashMap<String, Object>(2));

parent2_c0.put("component", s.peek());
/** index
 * name
 */
parent1_c1 = (Map<String, Object>) s.peek();
parent1_c1.put("name", "ele-subscription");
parent1_c1.put("namespace", "com.nd.sdp.component");
s.pop();

(( Map<String, Object> ) s.peek()).put("ios", "EleSubscriptionComponent");
s.pop();

array1 = (ArrayList<Object>) s.peek();

s.push( new LinkedHashMap<String, Object>(3));

array1.add(s.peek());

parent2_c0 = (Map<String, Object>) s.peek();
parent2_c0.put("android", "com.nd.hy.android.e.exam.center.main.ExamCenterComponent");

/** index
 * component
 */
s.push( new LinkedHashMap<String, Object>(2));

parent2_c0.put("component", s.peek());
/** index
 * name
 */
parent1_c1 = (Map<String, Object>) s.peek();
parent1_c1.put("name", "exam-center");
parent1_c1.put("namespace", "com.nd.elearning");
s.pop();

(( Map<String, Object> ) s.peek()).put("ios", "elearn_assessmentComponent");
s.pop();

array1 = (ArrayList<Object>) s.peek();

s.push( new LinkedHashMap<String, Object>(3));

array1.add(s.peek());

parent2_c0 = (Map<String, Object>) s.peek();
parent2_c0.put("android", "com.nd.ele.android.exp.main.ExamPlayerComponent");

/** index
 * component
 */
s.push( new LinkedHashMap<String, Object>(2));

parent2_c0.put("component", s.peek());
/** index
 * name
 */
parent1_c1 = (Map<String, Object>) s.peek();
parent1_c1.put("name", "elearning-exam-player");
parent1_c1.put("namespace", "com.nd.sdp.component");
s.pop();

(( Map<String, Object> ) s.peek()).put("ios", "Elearning_EXPComponent");
s.pop();

array1 = (ArrayList<Object>) s.peek();

s.push( new LinkedHashMap<String, Object>(3));

array1.add(s.peek());

parent2_c0 = (Map<String, Object>) s.peek();
parent2_c0.put("android", "nd.sdp.elearning.studytasks.ElStudyTasksComponent");

/** index
 * component
 */
s.push( new LinkedHashMap<String, Object>(2));

parent2_c0.put("component", s.peek());
/** index
 * name
 */
parent1_c1 = (Map<String, Object>) s.peek();
parent1_c1.put("name", "ele-compulsory-learning-business");
parent1_c1.put("namespace", "com.nd.sdp.component");
s.pop();

(( Map<String, Object> ) s.peek()).put("ios", "ElearningMyTask_Componment");
s.pop();

array1 = (ArrayList<Object>) s.peek();

s.push( new LinkedHashMap<String, Object>(3));

array1.add(s.peek());

parent2_c0 = (Map<String, Object>) s.peek();
parent2_c0.put("android", "com.nd.sdp.uc.UcComponent");

/** index
 * component
 */
s.push( new LinkedHashMap<String, Object>(2));

parent2_c0.put("component", s.peek());
/** index
 * name
 */
parent1_c1 = (Map<String, Object>) s.peek();
parent1_c1.put("name", "uc_component");
parent1_c1.put("namespace", "com.nd.sdp");
s.pop();

(( Map<String, Object> ) s.peek()).put("ios", "UCComponent");
s.pop();

array1 = (ArrayList<Object>) s.peek();

s.push( new LinkedHashMap<String, Object>(3));

array1.add(s.peek());

parent2_c0 = (Map<String, Object>) s.peek();
parent2_c0.put("android", "com.nd.component.MainComponent");

/** index
 * component
 */
s.push( new LinkedHashMap<String, Object>(2));

parent2_c0.put("component", s.peek());
/** index
 * name
 */
parent1_c1 = (Map<String, Object>) s.peek();
parent1_c1.put("name", "main_component");
parent1_c1.put("namespace", "com.nd.smartcan.appfactory");
s.pop();

(( Map<String, Object> ) s.peek()).put("ios", "APFMainComponent");
s.pop();

array1 = (ArrayList<Object>) s.peek();

s.push( new LinkedHashMap<String, Object>(3));

array1.add(s.peek());

parent2_c0 = (Map<String, Object>) s.peek();
// The third and last entry, at list index 31, whose "android" value is an empty string rather than
// a class name.
parent2_c0.put("android", "");

/** index
 * component
 */
s.push( new LinkedHashMap<String, Object>(2));

parent2_c0.put("component", s.peek());
/** index
 * name
 */
parent1_c1 = (Map<String, Object>) s.peek();
parent1_c1.put("name", "video-player-sdk");
parent1_c1.put("namespace", "com.nd.sdp.component");
s.pop();

(( Map<String, Object> ) s.peek()).put("ios", "ELMediaSDKComponent");
s.pop();

array1 = (ArrayList<Object>) s.peek();

s.push( new LinkedHashMap<String, Object>(3));

array1.add(s.peek());

parent2_c0 = (Map<String, Object>) s.peek();
parent2_c0.put("android", "com.nd.sdp.ele.act.EleActComponent");

/** index
 * component
 */
s.push( new LinkedHashMap<String, Object>(2));

parent2_c0.put("component", s.peek());
/** index
 * name
 */
parent1_c1 = (Map<String, Object>) s.peek();
parent1_c1.put("name", "elearning-act");
parent1_c1.put("namespace", "com.nd.sdp.component");
s.pop();

(( Map<String, Object> ) s.peek()).put("ios", "ElearnActComponent");
s.pop();

array1 = (ArrayList<Object>) s.peek();

s.push( new LinkedHashMap<String, Object>(3));

array1.add(s.peek());

parent2_c0 = (Map<String, Object>) s.peek();
parent2_c0.put("android", "com.nd.ele.android.note.NoteComponent");

/** index
 * component
 */
s.push( new LinkedHashMap<String, Object>(2));

parent2_c0.put("component", s.peek());
/** index
 * name
 */
parent1_c1 = (Map<String, Object>) s.peek();
parent1_c1.put("name", "ele-note");
parent1_c1.put("namespace", "com.nd.sdp.component");
s.pop();

(( Map<String, Object> ) s.peek()).put("ios", "ENTNoteComponent");
s.pop();

array1 = (ArrayList<Object>) s.peek();

s.push( new LinkedHashMap<String, Object>(3));

array1.add(s.peek());

parent2_c0 = (Map<String, Object>) s.peek();
parent2_c0.put("android", "com.nd.hy.android.ele.exam.ExamComponent");

/** index
 * component
 */
s.push( new LinkedHashMap<String, Object>(2));

parent2_c0.put("component", s.peek());
/** index
 * name
 */
parent1_c1 = (Map<String, Object>) s.peek();
parent1_c1.put("name", "e-exam");
parent1_c1.put("namespace", "com.nd.hy");
s.pop();

(( Map<String, Object> ) s.peek()).put("ios", "elearn_examComponent");
s.pop();

array1 = (ArrayList<Object>) s.peek();

s.push( new LinkedHashMap<String, Object>(3));

array1.add(s.peek());

parent2_c0 = (Map<String, Object>) s.peek();
parent2_c0.put("android", "com.nd.sdp.android.ele.study.plan.player.EleSppComponent");

/** index
 * component
 */
s.push( new LinkedHashMap<String, Object>(2));

parent2_c0.put("component", s.peek());
/** index
 * name
 */
parent1_c1 = (Map<String, Object>) s.peek();
parent1_c1.put("name", "ele-resources-activity");
parent1_c1.put("namespace", "com.nd.sdp.component");
s.pop();

(( Map<String, Object> ) s.peek()).put("ios", "ELEResourcesAcivityComponent");
s.pop();

array1 = (ArrayList<Object>) s.peek();

s.push( new LinkedHashMap<String, Object>(3));

array1.add(s.peek());

parent2_c0 = (Map<String, Object>) s.peek();
parent2_c0.put("android", "com.nd.hy.android.share.ShareComponent");

/** index
 * component
 */
s.push( new LinkedHashMap<String, Object>(2));

parent2_c0.put("component", s.peek());
/** index
 * name
 */
parent1_c1 = (Map<String, Object>) s.peek();
parent1_c1.put("name", "elearning-share");
parent1_c1.put("namespace", "com.nd.sdp.component");
s.pop();

(( Map<String, Object> ) s.peek()).put("ios", "elearn_interactComponment");
s.pop();

array1 = (ArrayList<Object>) s.peek();

// Sized for three keys, which this entry reaches with "component", "ios" and "type". No "android"
// key is put, so "component" comes first in its key order.
s.push( new LinkedHashMap<String, Object>(3));

array1.add(s.peek());

// No "android" put follows this alias, so the entry at list index 37 lacks the key entirely. It
// differs from the entries that hold an empty "android" string.
parent2_c0 = (Map<String, Object>) s.peek();

/** index
 * component
 */
s.push( new LinkedHashMap<String, Object>(2));

parent2_c0.put("component", s.peek());
/** index
 * name
 */
parent1_c1 = (Map<String, Object>) s.peek();
parent1_c1.put("name", "mui-audio");
parent1_c1.put("namespace", "com.nd.social");
s.pop();

(( Map<String, Object> ) s.peek()).put("ios", "MUIAudioView");
(( Map<String, Object> ) s.peek()).put("type", "library");
// This pop closes an entry that, like the one at index 20, carries "type" with the value "library"
// put after "ios".
s.pop();

array1 = (ArrayList<Object>) s.peek();

// Sized for four keys. This entry at index 38 and the one at index 20 are the only entries with
// all of "android", "component", "ios" and "type", and here "android" holds a class name.
s.push( new LinkedHashMap<String, Object>(4));

array1.add(s.peek());

parent2_c0 = (Map<String, Object>) s.peek();
parent2_c0.put("android", "com.nd.sdp.userinfoview.group.UserInfoGroupViewComponent");

/** index
 * component
 */
s.push( new LinkedHashMap<String, Object>(2));

parent2_c0.put("component", s.peek());
/** index
 * name
 */
parent1_c1 = (Map<String, Object>) s.peek();
parent1_c1.put("name", "userinfo-view-single-app");
parent1_c1.put("namespace", "com.nd.sdp.component");
s.pop();

(( Map<String, Object> ) s.peek()).put("ios", "UserViewGroupComponent");
(( Map<String, Object> ) s.peek()).put("type", "library");
// After this pop the list is back on top. The three "type" entries have now all been added, at
// indexes 20, 37 and 38, and none follow.
s.pop();

array1 = (ArrayList<Object>) s.peek();

s.push( new LinkedHashMap<String, Object>(3));

array1.add(s.peek());

parent2_c0 = (Map<String, Object>) s.peek();
parent2_c0.put("android", "com.nd.hy.android.elearning.mystudy.EleMyStudyComponent");

/** index
 * component
 */
s.push( new LinkedHashMap<String, Object>(2));

parent2_c0.put("component", s.peek());
/** index
 * name
 */
parent1_c1 = (Map<String, Object>) s.peek();
parent1_c1.put("name", "ele-my-study");
parent1_c1.put("namespace", "com.nd.sdp.component");
s.pop();

(( Map<String, Object> ) s.peek()).put("ios", "Elearn_my_studyComponent");
s.pop();

array1 = (ArrayList<Object>) s.peek();

s.push( new LinkedHashMap<String, Object>(3));

array1.add(s.peek());

parent2_c0 = (Map<String, Object>) s.peek();
parent2_c0.put("android", "com.nd.sdp.android.opencourses.OpenCoursesComponent");

/** index
 * component
 */
s.push( new LinkedHashMap<String, Object>(2));

parent2_c0.put("component", s.peek());
/** index
 * name
 */
parent1_c1 = (Map<String, Object>) s.peek();
parent1_c1.put("name", "open-courses");
parent1_c1.put("namespace", "com.nd.sdp.component");
s.pop();

(( Map<String, Object> ) s.peek()).put("ios", "ELearnOpenCourse2Component");
s.pop();

array1 = (ArrayList<Object>) s.peek();

// Sized for two keys, "component" and "ios". This entry at index 41 has no "android" key, like the
// first one.
s.push( new LinkedHashMap<String, Object>(2));

array1.add(s.peek());

// No "android" put follows, so the nested map pushed next becomes this entry's first key.
parent2_c0 = (Map<String, Object>) s.peek();
/** index
 * component
 */
s.push( new LinkedHashMap<String, Object>(2));

parent2_c0.put("component", s.peek());
/** index
 * name
 */
parent1_c1 = (Map<String, Object>) s.peek();
parent1_c1.put("name", "common_skin_component");
parent1_c1.put("namespace", "com.nd.sdp");
s.pop();

(( Map<String, Object> ) s.peek()).put("ios", "CommonSkinComponent");
// The entries after this one all return to the three-key shape with "android", "component" and
// "ios".
s.pop();

array1 = (ArrayList<Object>) s.peek();

s.push( new LinkedHashMap<String, Object>(3));

array1.add(s.peek());

parent2_c0 = (Map<String, Object>) s.peek();
parent2_c0.put("android", "com.nd.sdp.smartcan.appfactoryjssdk.JsSdkComponent");

/** index
 * component
 */
s.push( new LinkedHashMap<String, Object>(2));

parent2_c0.put("component", s.peek());
/** index
 * name
 */
parent1_c1 = (Map<String, Object>) s.peek();
parent1_c1.put("name", "jssdk");
parent1_c1.put("namespace", "com.nd.sdp.appfactory");
s.pop();

(( Map<String, Object> ) s.peek()).put("ios", "APFJavascriptSDKComponent");
s.pop();

array1 = (ArrayList<Object>) s.peek();

s.push( new LinkedHashMap<String, Object>(3));

array1.add(s.peek());

parent2_c0 = (Map<String, Object>) s.peek();
parent2_c0.put("android", "com.nd.social3.org.internal.OrgComponent");

/** index
 * component
 */
s.push( new LinkedHashMap<String, Object>(2));

parent2_c0.put("component", s.peek());
/** index
 * name
 */
parent1_c1 = (Map<String, Object>) s.peek();
parent1_c1.put("name", "orgs");
parent1_c1.put("namespace", "com.nd.social3");
s.pop();

(( Map<String, Object> ) s.peek()).put("ios", "OrgComponent");
s.pop();

array1 = (ArrayList<Object>) s.peek();

s.push( new LinkedHashMap<String, Object>(3));

// The last entry, at index 44, brings the list to 45 elements. This matches the capacity given
// when the list was created, so the list never had to grow.
array1.add(s.peek());

parent2_c0 = (Map<String, Object>) s.peek();
parent2_c0.put("android", "com.nd.hy.android.e.train.certification.library.TrainCertificationComponent");

/** index
 * component
 */
s.push( new LinkedHashMap<String, Object>(2));

parent2_c0.put("component", s.peek());
/** index
 * name
 */
parent1_c1 = (Map<String, Object>) s.peek();
parent1_c1.put("name", "train");
parent1_c1.put("namespace", "com.nd.elearning");
s.pop();

(( Map<String, Object> ) s.peek()).put("ios", "elearn_traincertComponent");
s.pop();

// At this point the stack holds only the root and the list, the same two levels it held before the
// first entry was pushed.
array1 = (ArrayList<Object>) s.peek();
// Popping the list leaves only the root. The list stays reachable through the root's "native" key.
s.pop();

// Re-reading the root from the stack returns the same object aliased at the start, since the root
// was not popped.
parent_l1_c0 = (Map<String, Object>) s.peek();

// The stack, still holding the root, goes out of scope here. The caller gets the root map with its
// full tree, and each call builds a separate one.
return parent_l1_c0;
    }
}
