/*
 * A single process-wide registry of activities. It keeps a stack of live activities so it can
 * finish one, all of one class, or all of them. It also keeps a list of activity strings that
 * records which activities are still held in memory.
 */
package com.elnorio.jiamixiangceguanjia.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Activity栈管理：addActivity入栈，finishActivity出栈；addMemory/finalize记录仍在内存中的Activity
 */
public class AppManager {
    /**
     * Created eagerly, so getAppManager never returns null.
     */
    private static final AppManager INSTANCE = new AppManager();

    private final Stack<Activity> mActivityStack = new Stack<>();
    private final List<String> mMemoryList = new ArrayList<>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        mActivityStack.add(activity);
    }

    public void addMemory(Activity activity) {
        mMemoryList.add(activity.toString());
    }

    /**
     * Activity被回收时移除内存记录
     */
    public void finalize(Activity activity) {
        // This overload takes an Activity and is not Object.finalize, so it runs only when called;
        // it removes one entry equal to the activity's toString.
        mMemoryList.remove(activity.toString());
    }

    /**
     * 结束指定的Activity并从栈中移除
     */
    public void finishActivity(Activity activity) {
        mActivityStack.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * 结束栈中所有该类的Activity
     */
    public void finishActivity(Class<?> cls) {
        // Iterates over a copy because finishActivity removes from the stack while the loop runs.
        // Matching is by exact class, so subclasses are left alone.
        for (Activity activity : new ArrayList<>(mActivityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public void finishAllActivity() {
        // Each activity is finished even if it is already finishing, and then the stack is emptied
        // in one step.
        for (Activity activity : new ArrayList<>(mActivityStack)) {
            activity.finish();
        }
        mActivityStack.clear();
    }
}
