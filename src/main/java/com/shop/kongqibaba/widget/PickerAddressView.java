/*
 * Builds its whole UI in code: a bar with cancel and confirm, a row of four tabs, and one ListView
 * whose single adapter shows whichever level is current. State lives in three parallel arrays
 * indexed by level (picked region, loaded list, tab view), and level marks the list on screen.
 * Tapping a row records the pick, wipes the deeper levels and starts loading the next level; that
 * reply then switches the list to it. The first level is fetched on attachment, and only while it
 * is not yet loaded.
 */
package com.shop.kongqibaba.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.shop.kongqibaba.data.GlobalConstant;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;

import java.util.List;

import okhttp3.Call;

/**
 * Picks a region down to four levels (province, city, county, town). Each level's list comes from
 * the backend's region endpoint (GET Mine/getCity?pid=, pid 0 for the provinces, reply
 * {flag 200, response [{id, name}]}); a level that answers nothing else ends the choice. The tabs
 * show the names picked and lead back to a level. "确定" reports the names (space separated), the
 * four codes ("" where not picked) and the deepest level picked (0-3).
 */
public class PickerAddressView extends LinearLayout {

    private static final int LEVELS = 4;
    private static final int RED = Color.parseColor("#F70C39");
    /**
     * picked[i] is the region chosen at level i, or null. A picked entry below an empty one cannot
     * arise, because pick clears every deeper level.
     */
    private final Region[] picked = new Region[LEVELS];
    /**
     * lists[i] holds the regions loaded for level i. It is null until that level's reply arrives,
     * or again after a shallower pick clears it, and a null entry hides that level's tab.
     */
    @SuppressWarnings("unchecked")
    private final List<Region>[] lists = new List[LEVELS];
    private final TextView[] tabs = new TextView[LEVELS];
    private final ArrayAdapter<Region> adapter;
    /**
     * The level whose list the adapter shows; pick writes at this index, so it must match the list
     * on screen.
     */
    private int level;
    private OnAddressPickerSureListener listener;

    public PickerAddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // 12dp in pixels, reused for every padding and, times 25, for the list height (300dp).
        int pad = (int) (12 * getResources().getDisplayMetrics().density);

        LinearLayout bar = new LinearLayout(context);
        TextView cancel = text("取消", Color.parseColor("#999999"), pad);
        cancel.setOnClickListener(v -> {
            if (listener != null) listener.onCancelClick();
        });
        bar.addView(cancel);
        // Zero width with weight 1 lets the title take all the space between the two buttons.
        bar.addView(text("选择地区", Color.parseColor("#333333"), pad), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView sure = text("确定", RED, pad);
        sure.setOnClickListener(v -> sure());
        bar.addView(sure);
        addView(bar);

        LinearLayout tabRow = new LinearLayout(context);
        for (int i = 0; i < LEVELS; i++) {
            final int tabLevel = i;
            tabs[i] = text("", Color.parseColor("#333333"), pad);
            tabs[i].setSingleLine();
            // A tap on a tab switches only if that level's list is loaded, because show ignores
            // levels with no list.
            tabs[i].setOnClickListener(v -> show(tabLevel));
            tabRow.addView(tabs[i]);
        }
        addView(tabRow);

        ListView listView = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        // The tapped row's Region goes to pick, which stores it at the current level.
        listView.setOnItemClickListener((parent, view, position, id) -> pick(adapter.getItem(position)));
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, pad * 25));
        // Before any load all lists are null, so this hides every tab.
        refreshTabs();
    }

    public void setOnAddressPickerSure(OnAddressPickerSureListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The guard keeps a reattach from refetching provinces already loaded. A failed first load
        // leaves lists[0] null, so the next attach tries again.
        if (lists[0] == null) load(0, "0");
    }

    private void load(final int loadLevel, final String pid) {
        HttpLoader.getAsync(new HttpClientRequest.Builder(GlobalConstant.GET_CITY + pid).build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request only shows a toast; nothing retries, and the current level
                // stays on screen.
                Toast.makeText(getContext(), "地区加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                // A reply for a parent that is no longer picked is dropped.
                if (loadLevel > 0 && (picked[loadLevel - 1] == null || !pid.equals(picked[loadLevel - 1].id))) return;
                // Malformed JSON makes Gson throw; reply then stays null and is treated like an
                // empty answer.
                Reply reply = null;
                try {
                    reply = new Gson().fromJson(response, Reply.class);
                } catch (RuntimeException ignored) {
                }
                // An empty or rejected reply leaves lists[loadLevel] null, so that tab stays
                // hidden and the choice ends at the level already picked.
                if (reply != null && reply.flag == 200 && reply.response != null && !reply.response.isEmpty()) {
                    lists[loadLevel] = reply.response;
                    show(loadLevel);
                }
            }
        });
    }

    /**
     * Example: with a province and city picked and level 0 shown, tapping another province sets
     * picked[0], nulls levels 1-3 and their lists (hiding those tabs) and loads the cities for the
     * new id.
     */
    private void pick(Region region) {
        picked[level] = region;
        for (int i = level + 1; i < LEVELS; i++) {
            picked[i] = null;
            lists[i] = null;
        }
        refreshTabs();
        // At the town level (3) there is nothing deeper, so the pick just ends the choice.
        if (level + 1 < LEVELS) load(level + 1, region.id);
    }

    private void show(int showLevel) {
        if (lists[showLevel] == null) return;
        level = showLevel;
        // The one adapter is refilled each time a level is shown and keeps no state per level.
        adapter.clear();
        adapter.addAll(lists[showLevel]);
        refreshTabs();
    }

    private void refreshTabs() {
        for (int i = 0; i < LEVELS; i++) {
            tabs[i].setVisibility(lists[i] == null ? GONE : VISIBLE);
            tabs[i].setText(picked[i] == null ? "请选择" : picked[i].name);
            // The current level's tab is drawn red and the rest grey.
            tabs[i].setTextColor(i == level ? RED : Color.parseColor("#333333"));
        }
    }

    /**
     * Walks all levels collecting each picked name and id. deepest ends as the last picked index,
     * or -1 if nothing is picked.
     */
    private void sure() {
        int deepest = -1;
        StringBuilder address = new StringBuilder();
        String[] codes = new String[LEVELS];
        for (int i = 0; i < LEVELS; i++) {
            codes[i] = picked[i] == null ? "" : picked[i].id;
            if (picked[i] == null) continue;
            deepest = i;
            // Names are joined by single spaces with no leading space.
            address.append(address.length() == 0 ? "" : " ").append(picked[i].name);
        }
        if (deepest < 0) {
            Toast.makeText(getContext(), "请选择地区", Toast.LENGTH_SHORT).show();
        } else if (listener != null) {
            // Example: with province and city picked, the address is the two names, the codes are
            // the two ids then "" and "", and whichLevel is 1.
            listener.onSureClick(address.toString(), codes[0], codes[1], codes[2], codes[3], deepest);
        }
    }

    /**
     * Builds a centered 15sp label padded by pad on every side, used for the bar buttons and the
     * tabs.
     */
    private TextView text(String value, int color, int pad) {
        TextView view = new TextView(getContext());
        view.setText(value);
        view.setTextSize(15);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    public interface OnAddressPickerSureListener {
        void onSureClick(String address, String provinceCode, String cityCode, String districtCode, String streetCode, int whichLevel);

        void onCancelClick();
    }

    /**
     * Gson fills id and name from each reply entry; toString returns the name so the ArrayAdapter
     * rows show it.
     */
    private static class Region {
        String id;
        String name;

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Gson target for a region reply; only flag 200 with a non-empty response is accepted by load.
     */
    private static class Reply {
        int flag;
        List<Region> response;
    }
}
