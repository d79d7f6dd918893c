/*
 * Sorts a PicInfoBean list in place by a property of each bean's File: last-modified time, name or
 * length. Each method sorts in a fixed direction with Collections.sort, then reverses the whole
 * list when isReverse is true. The fixed direction is newest first for time, and ascending for
 * name and size. The sort is stable and the reversal covers the whole list, so isReverse also
 * flips the order of entries that compare equal.
 */
package com.elnorio.jiamixiangceguanjia.utils;

import com.blankj.utilcode.util.TimeUtils;
import com.elnorio.jiamixiangceguanjia.model.entity.PicInfoBean;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class SortUtils {

    /**
     * 根據時間排序
     * @param dataList
     * @param isReverse
     */
    public static void byTime(List<PicInfoBean> dataList, boolean isReverse){
        Collections.sort(dataList, new Comparator<PicInfoBean>() {
            @Override
            public int compare(PicInfoBean o1, PicInfoBean o2) {
                Date date1 = TimeUtils.millis2Date(o1.getFile().lastModified());
                Date date2 = TimeUtils.millis2Date(o2.getFile().lastModified());
                // Returning 1 when o1 is older puts newer files first: with times of 1000 and 2000
                // ms, the 2000 ms file goes first. A missing file reads 0 and sorts last.
                if(date1.before(date2)){
                    return 1;
                }else if (date1.equals(date2)){
                    return 0;
                }else{
                    return -1;
                }
            }
        });

        if(isReverse) {
            Collections.reverse(dataList);
        }
    }

    /**
     * 根据名称排序
     * @param dataList
     * @param isReverse
     */
    public static void byName(List<PicInfoBean> dataList, boolean isReverse) {
        Collections.sort(dataList, new Comparator<PicInfoBean>() {
            @Override
            public int compare(PicInfoBean o1, PicInfoBean o2) {
                // Name order is case-sensitive by char code, so "B.jpg" sorts before "a.jpg".
                return o1.getFile().getName().compareTo(o2.getFile().getName());
            }
        });

        if(isReverse) {
            Collections.reverse(dataList);
        }
    }


    /**
     * 根据大小排序
     * @param dataList
     * @param isReverse
     */
    public static void bySize(List<PicInfoBean> dataList, boolean isReverse){
        Collections.sort(dataList, new Comparator<PicInfoBean>() {
            @Override
            public int compare(PicInfoBean o1, PicInfoBean o2) {
                if (o1.getFile().length() < o2.getFile().length()) {
                    return -1;
                }
                else if (o1.getFile().length() == o2.getFile().length()) {
                    return 0;
                }
                else {
                    return 1;
                }
            }
        });

        if(isReverse) {
            Collections.reverse(dataList);
        }
    }

}
