/*
 * Handles the answer to a line-list request: lines parses the body, onSuccess appends the parsed
 * lines to the shared list and puts a new adapter on DxianluActivity's list, and onError shows a
 * toast, then still shows the lines already held. Subclasses replace only lines to read another
 * JSON shape. A tap on a row saves that line's URL and name and finishes the activity.
 */
package androidx.base;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.beanry.InitBean;
import com.github.tvbox.osc.ui.activity.DxianluActivity;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes the "dcjm" answer, an InitBean JSON, adds its lines to the stored ones and shows them all.
 */
public class SourceListCallback implements GetRequest.Callback {
    public final DxianluActivity activity;
    /**
     * Shared with the caller, not copied; each success appends to it, so two answers show both
     * sets of lines.
     */
    public final ArrayList<InitBean.Source> sourceList;

    public SourceListCallback(DxianluActivity activity, ArrayList sourceList) {
        this.activity = activity;
        this.sourceList = sourceList;
    }

    /**
     * A body without msg makes this throw NullPointerException, which onSuccess handles like
     * malformed JSON.
     */
    public List<InitBean.Source> lines(String body) {
        return new Gson().fromJson(body, InitBean.class).msg.storeHouse;
    }

    @Override
    public void onSuccess(String body) {
        try {
            // Gson's syntax errors, a missing msg and addAll(null) for an absent storeHouse are
            // all RuntimeExceptions, so each ends in onError with the same message and nothing is
            // added.
            sourceList.addAll(lines(body));
        } catch (RuntimeException e) {
            onError("数据无法读取");
            return;
        }
        show();
    }

    @Override
    public void onError(String message) {
        ToastUtil.show("获取线路失败: " + message);
        // Shows the list anyway, so lines held before the failure stay visible.
        show();
    }

    public void show() {
        // A new adapter each time; it reads sourceList at bind time, so it shows the list as it
        // stands then.
        activity.dxianluList.setAdapter(new Adapter());
    }

    /**
     * One row per line, showing its name; a tap chooses that line and closes the screen.
     */
    public class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            // Focusable so the row can take key focus and be clicked without touch.
            row.setFocusable(true);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            InitBean.Source source = sourceList.get(position);
            ((TextView) holder.itemView).setText(source.sourceName);
            holder.itemView.setOnClickListener(v -> {
                // The choice is written both to Hawk and to the default preferences, so readers of
                // either store see it.
                Hawk.put("api_url2", source.sourceUrl);
                Prefs.putString("sourceUrl", source.sourceUrl);
                Prefs.putString("sourceName", source.sourceName);
                activity.finish();
            });
        }

        @Override
        public int getItemCount() {
            return sourceList.size();
        }
    }
}
