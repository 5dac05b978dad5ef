package http;

import com.bririvik.vedioclean.data.bean.WaterMarkNumModel;

/**
 * Hands a device's free-parse count back to the screen that asked for it.
 */
public interface ViewModelAction {
    void onResult(WaterMarkNumModel model);
}
