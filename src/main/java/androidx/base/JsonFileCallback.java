package androidx.base;

import com.github.tvbox.osc.beanry.InitBean;
import com.github.tvbox.osc.ui.activity.DxianluActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes the json_url2 document, {"storeHouse":[…]}, and shows its lines after the stored ones.
 */
public class JsonFileCallback extends SourceListCallback {

    public JsonFileCallback(DxianluActivity activity, ArrayList sourceList) {
        super(activity, sourceList);
    }

    @Override
    public List<InitBean.Source> lines(String body) {
        return new Gson().fromJson(body, InitBean.Msg.class).storeHouse;
    }
}
