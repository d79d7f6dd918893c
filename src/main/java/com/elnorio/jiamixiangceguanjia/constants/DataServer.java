/*
 * Supplies fixed data that screens build from: menu icons and labels with their activity classes,
 * default folder entries, logo choices, feedback labels and codes, keypad image ids and a list
 * divider. Every method is static and builds a new collection or object on each call, so a caller
 * can change a result without affecting later calls. Menu lists line up with class lists by
 * position, and the feedback label list lines up with the label-to-code map by key. Only
 * getFolders and getDivider need a Context, and getFolders also creates directories on storage.
 */
package com.elnorio.jiamixiangceguanjia.constants;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.appui.activity.DeblockActivity;
import com.elnorio.jiamixiangceguanjia.appui.activity.FeedBackActivity;
import com.elnorio.jiamixiangceguanjia.appui.activity.OfflineActivity;
import com.elnorio.jiamixiangceguanjia.appui.activity.OpenVipActivity;
import com.elnorio.jiamixiangceguanjia.appui.activity.SettingActivity;
import com.elnorio.jiamixiangceguanjia.appui.activity.WarningActivity;
import com.elnorio.jiamixiangceguanjia.model.entity.FolderInfoBean;
import com.elnorio.jiamixiangceguanjia.model.entity.LogoInfoBean;
import com.elnorio.jiamixiangceguanjia.model.entity.Menu;
import com.elnorio.jiamixiangceguanjia.utils.FileUtilsNew;
import com.elnorio.jiamixiangceguanjia.widget.ItemDivider;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataServer {

    /**
     * Six menu entries in the same order as getMoreFunClazz, so index i of both lists describes
     * one item; for example, index 5 is the settings icon and SettingActivity.
     */
    public static List<Menu> getMoreFun() {
        List<Menu> list = new ArrayList<>();
        list.add(new Menu(R.mipmap.ic_gaojihuiyuan, "高级会员"));
        list.add(new Menu(R.mipmap.ic_yinshenmoshi, "隐身模式"));
        list.add(new Menu(R.mipmap.ic_jiesuomima, "解锁密码"));
        list.add(new Menu(R.mipmap.ic_ruqinjingbao, "入侵警报"));
        list.add(new Menu(R.mipmap.ic_bangzhufankui, "帮助与反馈"));
        list.add(new Menu(R.mipmap.ic_shezhi, "设置"));
        return list;
    }

    /**
     * Same as getMoreFun without its first entry. This matches getMoreFunClazz2, which likewise
     * drops OpenVipActivity, so index 0 here pairs with OfflineActivity.
     */
    public static List<Menu> getMoreFun2() {
        List<Menu> list = new ArrayList<>();
        list.add(new Menu(R.mipmap.ic_yinshenmoshi, "隐身模式"));
        list.add(new Menu(R.mipmap.ic_jiesuomima, "解锁密码"));
        list.add(new Menu(R.mipmap.ic_ruqinjingbao, "入侵警报"));
        list.add(new Menu(R.mipmap.ic_bangzhufankui, "帮助与反馈"));
        list.add(new Menu(R.mipmap.ic_shezhi, "设置"));
        return list;
    }


    /**
     * Makes sure two directories exist under FileUtilsNew.getSaveDir, then returns two fixed
     * entries; only the first entry carries a path, the one for ruqinxiangce.
     */
    public static List<FolderInfoBean> getFolders(Context context) {
        List<FolderInfoBean> list = new ArrayList<>();
        File ruqinxiangce = new File(FileUtilsNew.getSaveDir(context) + File.separator + "ruqinxiangce");
        if (!ruqinxiangce.exists()) {
            ruqinxiangce.mkdirs();
        }
        File morenxiangce = new File(FileUtilsNew.getSaveDir(context) + File.separator + "morenxiangce");
        Log.e("asd", "getFolders: " + morenxiangce.getPath());
        if (!morenxiangce.exists()) {
            morenxiangce.mkdirs();
        }
        // The path argument is rebuilt with the same expression used for ruqinxiangce above, so
        // keep the two in step if the folder name changes.
        list.add(new FolderInfoBean("暂无入侵", "", 0,
                FileUtilsNew.getSaveDir(context) + File.separator + "ruqinxiangce", ""));
        list.add(new FolderInfoBean("", "", 2, "", ""));

        return list;
    }


    /**
     * Fifteen logo entries numbered 1 to 15, with the resource and name in matching order; only
     * the first entry is built with the flag set to true.
     */
    public static List<LogoInfoBean> getLogoInfoBeans() {
        List<LogoInfoBean> list = new ArrayList<>();
        list.add(new LogoInfoBean(R.mipmap.ic_logo_1, true, "icon_1"));
        list.add(new LogoInfoBean(R.mipmap.ic_logo_2, false, "icon_2"));
        list.add(new LogoInfoBean(R.mipmap.ic_logo_3, false, "icon_3"));
        list.add(new LogoInfoBean(R.mipmap.ic_logo_4, false, "icon_4"));
        list.add(new LogoInfoBean(R.mipmap.ic_logo_5, false, "icon_5"));
        list.add(new LogoInfoBean(R.mipmap.ic_logo_6, false, "icon_6"));
        list.add(new LogoInfoBean(R.mipmap.ic_logo_7, false, "icon_7"));
        list.add(new LogoInfoBean(R.mipmap.ic_logo_8, false, "icon_8"));
        list.add(new LogoInfoBean(R.mipmap.ic_logo_9, false, "icon_9"));
        list.add(new LogoInfoBean(R.mipmap.ic_logo_10, false, "icon_10"));
        list.add(new LogoInfoBean(R.mipmap.ic_logo_11, false, "icon_11"));
        list.add(new LogoInfoBean(R.mipmap.ic_logo_12, false, "icon_12"));
        list.add(new LogoInfoBean(R.mipmap.ic_logo_13, false, "icon_13"));
        list.add(new LogoInfoBean(R.mipmap.ic_logo_14, false, "icon_14"));
        list.add(new LogoInfoBean(R.mipmap.ic_logo_15, false, "icon_15"));
        return list;
    }

    public static List<Class<?>> getMoreFunClazz() {
        List<Class<?>> list = new ArrayList<>();
        list.add(OpenVipActivity.class);
        list.add(OfflineActivity.class);
        list.add(DeblockActivity.class);
        list.add(WarningActivity.class);
        list.add(FeedBackActivity.class);
        list.add(SettingActivity.class);

        return list;
    }

    public static List<Class<?>> getMoreFunClazz2() {
        List<Class<?>> list = new ArrayList<>();
        list.add(OfflineActivity.class);
        list.add(DeblockActivity.class);
        list.add(WarningActivity.class);
        list.add(FeedBackActivity.class);
        list.add(SettingActivity.class);

        return list;
    }

    /**
     * Labels in display order; each one is also a key in getTypes, so a chosen label maps directly
     * to its code.
     */
    public static List<String> getFeedBacks() {
        List<String> list = new ArrayList<>();
        list.add("界面问题");
        list.add("功能问题");
        list.add("内容问题");
        list.add("订单问题");
        list.add("产品建议");
        list.add("其他问题");
        return list;
    }

    /**
     * Maps each feedback label to an uppercase code, for example 界面问题 to UI. A HashMap keeps no
     * order, so display order comes from getFeedBacks, and get returns null for a label that isn't
     * listed here.
     */
    public static Map<String,String> getTypes(){
        Map<String,String> map = new HashMap<>();
        map.put("界面问题","UI");
        map.put("功能问题","FUNCTION");
        map.put("内容问题","CONTENT");
        map.put("订单问题","ORDER");
        map.put("产品建议","PROD_SUGGEST");
        map.put("其他问题","OTHER");
        return map;
    }

    /**
     * Nineteen ids laid out row by row, four per row and then three: the digit rows run 7-9, 4-6
     * and 1-3, each followed by an operator icon, and 0 sits in the last row.
     */
    public static List<Integer> getImgs() {
        List<Integer> list = new ArrayList<>();
        list.add(R.mipmap.ic_qingkong);
        list.add(R.mipmap.ic_shanchu);
        list.add(R.mipmap.ic_baifenhao);
        list.add(R.mipmap.ic_chuhao);
        list.add(R.mipmap.ic_7);
        list.add(R.mipmap.ic_8);
        list.add(R.mipmap.ic_9);
        list.add(R.mipmap.ic_chenghao);
        list.add(R.mipmap.ic_4);
        list.add(R.mipmap.ic_5);
        list.add(R.mipmap.ic_6);
        list.add(R.mipmap.ic_jianhao);
        list.add(R.mipmap.ic_1);
        list.add(R.mipmap.ic_2);
        list.add(R.mipmap.ic_3);
        list.add(R.mipmap.ic_jiahao);
        list.add(R.mipmap.ic_0);
        list.add(R.mipmap.ic_dian);
        list.add(R.mipmap.ic_denghao);
        return list;
    }


    /**
     * Builds an ItemDivider from a color resource id and a width given in dp, which is converted
     * to pixels using the display density.
     */
    public static ItemDivider getDivider(Context context, int dp, int color) {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Width is dp times density, truncated by the int cast: 1 dp at density 2.75 gives 2.75,
        // stored as 2 pixels. The color resource id is resolved through ContextCompat.
        ItemDivider topSpacesItemDivider = new ItemDivider().setDividerColor(ContextCompat.getColor(context, color))
                .setDividerWith((int) (dp * metrics.density));
        return topSpacesItemDivider;
    }

}
