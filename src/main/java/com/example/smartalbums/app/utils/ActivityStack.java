/*
 * Keeps a static, app-wide list of activities in the order they were pushed, and offers helpers
 * that finish groups of them or launch a new activity from the most recent one. The last list
 * entry is treated as the current screen by finishTop and by every start helper except
 * startActivityForResult, so an activity must be pushed before these helpers run from it. The
 * finish helpers skip activities that are already finishing and choose which ones to keep by
 * identity or by exact runtime class. The start helpers build an Intent from the top activity,
 * attach the extras and pick a fade, slide or shared-element transition.
 */
package com.example.smartalbums.app.utils;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;

import com.example.smartalbums.ResourceIds;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ActivityStack {
    /**
     * The order of insertion is what makes the last element the current activity, and an entry
     * stays in the list until remove is called with the same instance.
     */
    public static ArrayList<Activity> activities=new ArrayList<>();
    public static void push(Activity activity){
        activities.add(activity);
    }
    public static void remove(Activity activity){
        // Activity does not override equals, so this removes by identity, and removing an instance
        // that was never pushed changes nothing.
        activities.remove(activity);
    }
    public static void finishTop(){
        // Throws IndexOutOfBoundsException when the list is empty, as does every helper here that
        // reads the last entry.
        activities.get(activities.size()-1).finish();
    }
    public static void finishAll(){
        for(Activity activity:activities){
            // Activities that are already finishing are skipped, so finish() is not called on them
            // a second time.
            if(!activity.isFinishing()){
                activity.finish();
            }
        }
    }
    public static void finishOthers(Activity activity){
        for(Activity others:activities){
            if(!others.isFinishing()){
                // Compared by reference, so only this exact instance is kept, even when other
                // activities of the same class are finished.
                if(others!=activity){
                    others.finish();
                }
            }
        }
    }
    public static void finishExceptClass(Class clz){
        for(Activity others:activities){
            if(!others.isFinishing()){
                // Needs an exact runtime class match, so a subclass of clz is finished rather than
                // kept.
                if(others.getClass()!=clz){
                    others.finish();
                }
            }
        }
    }
    public static void finishExceptTwoClasses(Class clz1,Class clz2){
        for(Activity others:activities){
            if(!others.isFinishing()){
                if(others.getClass()!=clz1 && others.getClass()!=clz2){
                    others.finish();
                }
            }
        }
    }
    public static void notifyBackToHome(){
        // Posts a fixed String event on the default EventBus. The method finishes nothing itself;
        // any reaction is left to subscribers of String events.
        EventBus.getDefault().post("返回到主页,并关闭其它界面");
    }
    public static void finishExceptClasses(Class... clzs){
        // Finishing happens in a second loop, so the list is only read while it is being walked.
        // With clzs {A, B} and a stack A, C, B, D, only C and D are finished, and with no classes
        // given, every unfinished activity is.
        List<Activity> finishList=new ArrayList<Activity>();
        for(Activity others:activities){
            if(!others.isFinishing()){
                // keep the activity if it matches any of the given classes
                boolean excepted=false;
                for(Class clz:clzs){
                    if(others.getClass()==clz){
                        excepted=true;
                    }
                }
                if(!excepted){
                    finishList.add(others);
                }
            }
        }
        for(Activity toFinish:finishList){
            toFinish.finish();
        }
    }
    public static void startActivityWithPage(Class<?> activityClass, int page){
        // The last pushed activity is both the launch context and the activity the transition is
        // applied to.
        Activity currentActivity=activities.get(activities.size()-1);
        Intent intent = new Intent(currentActivity,activityClass);
        Bundle bundle = new Bundle();
        // The page number travels as the only extra, under the key "page".
        bundle.putInt("page",page);
        intent.putExtras(bundle);
        currentActivity.startActivity(intent);
        // overridePendingTransition is called right after startActivity to replace the default
        // animation for this launch.
        currentActivity.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
    }
    public static void startActivityWithUrl(Class<?> activityClass, String url){
        Activity currentActivity=activities.get(activities.size()-1);
        Intent intent = new Intent(currentActivity,activityClass);
        Bundle bundle = new Bundle();
        bundle.putString("url",url);
        intent.putExtras(bundle);
        currentActivity.startActivity(intent);
        currentActivity.overridePendingTransition(ResourceIds.AnimIds.skip_in_right,ResourceIds.AnimIds.skip_out_left);
    }
    public static void startActivity(Class<?> activityClass, Bundle extras){
        Activity currentActivity=activities.get(activities.size()-1);
        Intent intent = new Intent(currentActivity,activityClass);
        // With null extras, the Intent is launched without any.
        if(extras!=null){
            intent.putExtras(extras);
        }
        currentActivity.startActivity(intent);
        currentActivity.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
    }
    public static void startActivityAndFinish(Class<?> activityClass, Bundle extras){
        Activity currentActivity=activities.get(activities.size()-1);
        Intent intent = new Intent(currentActivity,activityClass);
        if(extras!=null){
            intent.putExtras(extras);
        }
        currentActivity.startActivity(intent);
        currentActivity.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
        // This runs after the launch and the transition override, so the new screen is started
        // before the old one finishes; it finishes whichever activity is last in the list at this
        // moment.
        activities.get(activities.size()-1).finish();
    }
    public static void startActivityWithSlide(Class<?> activityClass, Bundle extras){
        Activity currentActivity=activities.get(activities.size()-1);
        Intent intent = new Intent(currentActivity,activityClass);
        if(extras!=null){
            intent.putExtras(extras);
        }
        currentActivity.startActivity(intent);
        currentActivity.overridePendingTransition(ResourceIds.AnimIds.skip_in_right,ResourceIds.AnimIds.skip_out_left);
    }
    public static void startActivityWithSlideAndFinish(Class<?> activityClass, Bundle extras){
        Activity currentActivity=activities.get(activities.size()-1);
        Intent intent = new Intent(currentActivity,activityClass);
        if(extras!=null){
            intent.putExtras(extras);
        }
        currentActivity.startActivity(intent);
        currentActivity.overridePendingTransition(ResourceIds.AnimIds.skip_in_right,ResourceIds.AnimIds.skip_out_left);
        activities.get(activities.size()-1).finish();
    }
    /**
     * Uses the passed activity rather than the top of the stack, because the result is delivered
     * to the activity that called startActivityForResult.
     */
    public static void startActivityForResult(Activity activity,Class<?> activityClass, Bundle extras,int requestCode){
        Intent intent = new Intent(activity,activityClass);
        if(extras!=null){
            intent.putExtras(extras);
        }
        activity.startActivityForResult(intent,requestCode);
        activity.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
    }

    public static void startActivityWithTransition(Class<?> activityClass, ImageView view, String transitionName, Bundle extras){
        Activity currentActivity=activities.get(activities.size()-1);
        Intent intent = new Intent(currentActivity,activityClass);
        if(extras!=null){
            intent.putExtras(extras);
        }

        // Shared-element scene transitions need API 21. Below that the activity starts with the
        // default animation, view and transitionName are unused, and no overridePendingTransition
        // is applied on either branch.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            ActivityOptions options =
                    ActivityOptions.makeSceneTransitionAnimation(currentActivity, view, transitionName);
            currentActivity.startActivity(intent, options.toBundle());
        } else {
            //no transition animation
            currentActivity.startActivity(intent);
        }
    }
}
