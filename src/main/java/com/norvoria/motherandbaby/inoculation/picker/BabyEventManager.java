/*
 * Builds two lists of selectable event entries, one for after birth and one for pregnancy, from
 * comma-separated asset files, and resolves each entry's drawable names to resource ids. A single
 * shared instance is created on the first getInstance call. Its constructor reads both assets,
 * parses every line into a BabyEvent and fills the lists. Afterwards the getters hand out those
 * same list objects, so a change one caller makes, such as toggling selection, is seen by every
 * other caller. The context kept from that first call is also what getDrawableId uses later.
 */
package com.norvoria.motherandbaby.inoculation.picker;

import android.content.Context;
import android.text.TextUtils;

import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.inoculation.BabyEvent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 宝宝发育事件管理单例类
 */
public class BabyEventManager {
    /**
     * Context passed to the first getInstance call; getDrawableId uses its resources and package
     * name for every lookup.
     */
    private Context context;
    /**
     * Raw lines of the birth asset, one event per line, kept after parsing.
     */
    private List<String> birthLines;
    private List<String> pregnancyLines;
    /**
     * Lazily created shared instance; see getInstance.
     */
    private static BabyEventManager instance;
    /**
     * Index i of this array, birthIcons, birthSelectedIcons and birthBigIcons refers to the same
     * event. All four hold 34 entries, with 自定义 and the default icons last.
     */
    private String[] birthNames = {"哭","抬头","咿呀语","笑","翻身","叫妈妈","爬","尿尿","叫爸爸","坐","打针","长牙牙","站","受伤","量体温","走","吃药","吃手指","会跳","刷牙","滑滑梯","会跑","游泳","数数字","摔跤","坐车","坐飞机","唱歌","画画","上课","理发","公园","生日","自定义"};
    private int[] birthIcons = {R.drawable.ic_ft_cry,R.drawable.ic_ft_lookup,R.drawable.ic_ft_saysome,R.drawable.ic_ft_laugh,
            R.drawable.ic_ft_turnover,R.drawable.ic_ft_call_mom,R.drawable.ic_ft_climb,R.drawable.ic_ft_piss,
            R.drawable.ic_ft_call_dad,R.drawable.ic_ft_sitdown,R.drawable.ic_ft_injecting,R.drawable.ic_ft_cutateeth,
            R.drawable.ic_ft_stand,R.drawable.ic_ft_hurt,R.drawable.ic_ft_take_temperature,R.drawable.ic_ft_walk,
            R.drawable.ic_ft_take_pills,R.drawable.ic_ft_eat_finger,R.drawable.ic_ft_jump,R.drawable.ic_ft_brush_teeth,
            R.drawable.ic_ft_slide,R.drawable.ic_ft_run,R.drawable.ic_ft_swim,R.drawable.ic_ft_count,
            R.drawable.ic_ft_wrestling,R.drawable.ic_ft_take_car,R.drawable.ic_ft_take_plane,R.drawable.ic_ft_sing,
            R.drawable.ic_ft_drawing,R.drawable.ic_ft_class,R.drawable.ic_ft_haircut,R.drawable.ic_ft_goto_park,
            R.drawable.ic_ft_birthday,R.drawable.ic_ft_default
    };
    private int[] birthSelectedIcons = {R.drawable.ic_ft_cry_sel,R.drawable.ic_ft_lookup_sel,R.drawable.ic_ft_saysome_sel,R.drawable.ic_ft_laugh_sel,
            R.drawable.ic_ft_turnover_sel,R.drawable.ic_ft_call_mom_sel,R.drawable.ic_ft_climb_sel,R.drawable.ic_ft_piss_sel,
            R.drawable.ic_ft_call_dad_sel,R.drawable.ic_ft_sitdown_sel,R.drawable.ic_ft_injecting_sel,R.drawable.ic_ft_cutateeth_sel,
            R.drawable.ic_ft_stand_sel,R.drawable.ic_ft_hurt_sel,R.drawable.ic_ft_take_temperature_sel,R.drawable.ic_ft_walk_sel,
            R.drawable.ic_ft_take_pills_sel,R.drawable.ic_ft_eat_finger_sel,R.drawable.ic_ft_jump_sel,R.drawable.ic_ft_brush_teeth_sel,
            R.drawable.ic_ft_slide_sel,R.drawable.ic_ft_run_sel,R.drawable.ic_ft_swim_sel,R.drawable.ic_ft_count_sel,
            R.drawable.ic_ft_wrestling_sel,R.drawable.ic_ft_take_car_sel,R.drawable.ic_ft_take_plane_sel,R.drawable.ic_ft_sing_sel,
            R.drawable.ic_ft_drawing_sel,R.drawable.ic_ft_class_sel,R.drawable.ic_ft_haircut_sel,R.drawable.ic_ft_goto_park_sel,
            R.drawable.ic_ft_birthday_sel,R.drawable.ic_ft_default_sel};
    private int[] birthBigIcons = {R.drawable.ic_ft_cry_big,R.drawable.ic_ft_lookup_big,R.drawable.ic_ft_saysome_big,R.drawable.ic_ft_laugh_big,
            R.drawable.ic_ft_turnover_big,R.drawable.ic_ft_call_mom_big,R.drawable.ic_ft_climb_big,R.drawable.ic_ft_piss_big,
            R.drawable.ic_ft_call_dad_big,R.drawable.ic_ft_sitdown_big,R.drawable.ic_ft_injecting_big,R.drawable.ic_ft_cutateeth_big,
            R.drawable.ic_ft_stand_big,R.drawable.ic_ft_hurt_big,R.drawable.ic_ft_take_temperature_big,R.drawable.ic_ft_walk_big,
            R.drawable.ic_ft_take_pills_big,R.drawable.ic_ft_eat_finger_big,R.drawable.ic_ft_jump_big,R.drawable.ic_ft_brush_teeth_big,
            R.drawable.ic_ft_slide_big,R.drawable.ic_ft_run_big,R.drawable.ic_ft_swim_big,R.drawable.ic_ft_count_big,
            R.drawable.ic_ft_wrestling_big,R.drawable.ic_ft_take_car_big,R.drawable.ic_ft_take_plane_big,R.drawable.ic_ft_sing_big,
            R.drawable.ic_ft_drawing_big,R.drawable.ic_ft_class_big,R.drawable.ic_ft_haircut_big,R.drawable.ic_ft_goto_park_big,
            R.drawable.ic_ft_birthday_big,R.drawable.ic_ft_default_big
    };
    /**
     * Same index pairing as the birth arrays, over 14 pregnancy events, again ending in 自定义 and
     * the default icons.
     */
    private String[] pregnancyNames = {"吃叶酸","验孕","孕吐","建卡","产检","听胎心","做B超","大肚照","胎动","胎教","被让座","妊娠纹","阵痛","自定义"};
    private int[] pregnancyIcons = {R.drawable.ic_ft_folic,R.drawable.ic_ft_pregnancy,R.drawable.ic_ft_preg_sickness,R.drawable.ic_ft_create_card,
            R.drawable.ic_ft_preg_check,R.drawable.ic_ft_listen_fetal,R.drawable.ic_ft_ultrasound,R.drawable.ic_ft_belly_photo,R.drawable.ic_ft_fetal_move,
            R.drawable.ic_ft_fetal_edu,R.drawable.ic_ft_offer_seat,R.drawable.ic_ft_fetal_mark,R.drawable.ic_ft_fetal_pain,R.drawable.ic_ft_default
    };
    private int[] pregnancySelectedIcons = {R.drawable.ic_ft_folic_sel,R.drawable.ic_ft_pregnancy_sel,R.drawable.ic_ft_preg_sickness_sel,R.drawable.ic_ft_create_card_sel,
            R.drawable.ic_ft_preg_check_sel,R.drawable.ic_ft_listen_fetal_sel,R.drawable.ic_ft_ultrasound_sel,R.drawable.ic_ft_belly_photo_sel,R.drawable.ic_ft_fetal_move_sel,
            R.drawable.ic_ft_fetal_edu_sel,R.drawable.ic_ft_offer_seat_sel,R.drawable.ic_ft_fetal_mark_sel,R.drawable.ic_ft_fetal_pain_sel,R.drawable.ic_ft_default_sel
    };
    private int[] pregnancyBigIcons = {R.drawable.ic_ft_folic_big,R.drawable.ic_ft_pregnancy_big,R.drawable.ic_ft_preg_sickness_big,R.drawable.ic_ft_create_card_big,
            R.drawable.ic_ft_preg_check_big,R.drawable.ic_ft_listen_fetal_big,R.drawable.ic_ft_ultrasound_big,R.drawable.ic_ft_belly_photo_big,R.drawable.ic_ft_fetal_move_big,
            R.drawable.ic_ft_fetal_edu_big,R.drawable.ic_ft_offer_seat_big,R.drawable.ic_ft_fetal_mark_big,R.drawable.ic_ft_fetal_pain_big,R.drawable.ic_ft_default_big
    };
    /**
     * Filled once by the constructor and returned as is by getBirthEvents, so the list is shared
     * rather than copied.
     */
    private List<BabyEvent> birthEvents = new ArrayList<>();
    private List<BabyEvent> pregnancyEvents = new ArrayList<>();

    /**
     * Private so that instances come only from getInstance.
     */
    private BabyEventManager(Context context){
        this.context = context;
        // Both assets are read before parsing begins. Each line must hold at least four
        // comma-separated fields (event string, unchecked drawable name, selected drawable name,
        // shown drawable name), or indexing nth[3] throws.
        birthLines = readLines(context,"xmxbbirthbaby");
        pregnancyLines = readLines(context,"xmxbpregnancybaby");
        if (!birthEvents.isEmpty()){
            birthEvents.clear();
        }
        if (!birthLines.isEmpty()) {
            for (int i = 0; i < birthLines.size(); i++) {
                BabyEvent birthEvent = new BabyEvent();
                // Plain comma split with no quoting: a line such as a,b,c,d gives nth = [a, b, c,
                // d], and any fields beyond the fourth are ignored.
                String[] nth = birthLines.get(i).split(",");
                // Ids follow file order starting at 1, so the third line gets id 3.
                birthEvent.setId(i+1);
                // Every event starts unselected.
                birthEvent.setSelect(false);
                birthEvent.setEventSt(nth[0]);
                birthEvent.setUncheckedName(nth[1]);
                birthEvent.setSelectName(nth[2]);
                birthEvent.setShowName(nth[3]);
                // Each drawable name is kept alongside its resolved id, so a name missing from the
                // app's drawables yields id 0 rather than an error.
                birthEvent.setUncheckedRes(getDrawableId(nth[1]));
                birthEvent.setSelectRes(getDrawableId(nth[2]));
                birthEvent.setShowRes(getDrawableId(nth[3]));
                birthEvents.add(birthEvent);
            }
        }
        if (!pregnancyEvents.isEmpty()){
            pregnancyEvents.clear();
        }
        // Parsed exactly like the birth lines, with its own id sequence restarting at 1.
        if (!pregnancyLines.isEmpty()) {
            for (int i = 0; i < pregnancyLines.size(); i++) {
                BabyEvent pregnancyEvent = new BabyEvent();
                String[] nth = pregnancyLines.get(i).split(",");
                pregnancyEvent.setId(i+1);
                pregnancyEvent.setSelect(false);
                pregnancyEvent.setEventSt(nth[0]);
                pregnancyEvent.setUncheckedName(nth[1]);
                pregnancyEvent.setSelectName(nth[2]);
                pregnancyEvent.setShowName(nth[3]);
                pregnancyEvent.setUncheckedRes(getDrawableId(nth[1]));
                pregnancyEvent.setSelectRes(getDrawableId(nth[2]));
                pregnancyEvent.setShowRes(getDrawableId(nth[3]));
                pregnancyEvents.add(pregnancyEvent);
            }
        }
    }

    /**
     * Returns every line of the named asset, decoded as UTF-8 with line terminators removed. An
     * empty asset gives an empty list, and an IOException is printed and turns into null.
     */
    private List<String> readLines(Context context,String fileName) {
        List<String> lines = new ArrayList<>();
        try {
            InputStream mInputStream = context.getResources().getAssets().open(fileName);
            BufferedReader mBufferedReader = new BufferedReader(new InputStreamReader(mInputStream, "UTF-8"));
            String mimeTypeLine;
            while ((mimeTypeLine = mBufferedReader.readLine()) != null) {
                lines.add(mimeTypeLine);
            }
            return lines;

        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Double-checked creation: the unsynchronized check skips locking once the instance exists,
     * and the second check inside the lock keeps two racing threads from both constructing it. The
     * context argument matters only on the very first call; later calls return the existing
     * instance whatever context they pass.
     */
    public static BabyEventManager getInstance(Context context) {
        if (instance == null) {
            synchronized (BabyEventManager.class) {
                if (instance == null) {
                    instance = new BabyEventManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns the shared list built by the constructor, not a copy; it is empty when the asset has
     * no lines.
     */
    public List<BabyEvent> getBirthEvents() {
        return birthEvents;
    }

    /**
     * Turns a drawable resource name into its id via Resources.getIdentifier, which returns 0 when
     * no drawable of that name exists in this package.
     */
    public  int getDrawableId(String drawableName){
        // Null or empty names give -1, distinct from the 0 returned for an unknown name.
        if (TextUtils.isEmpty(drawableName)){
            return -1;
        }
        return context.getResources().getIdentifier(drawableName,"drawable",context.getPackageName());
    }

    /**
     * Same shared-list behaviour as getBirthEvents, for the pregnancy entries.
     */
    public List<BabyEvent> getPregnancyEvents() {
        return pregnancyEvents;
    }
}
