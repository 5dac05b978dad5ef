/*
 * Runs a settings screen: it copies a contact address, opens feedback, shows the privacy and
 * user-agreement pages, and has a personalized-service switch stored under preference key "gxh".
 * The constructor arguments set the title and back-button visibility, which initView applies.
 * initEvent wires the row clicks and writes each switch change back to preferences.
 */
package com.bririvik.vedioclean.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welsalia.frame.base.BaseFragment;
import com.welsalia.frame.rxbase.utils.RxView;
import com.welsalia.frame.utils.MySharedPreferencesMgr;
import com.welsalia.frame.utils.Utils;
import com.bririvik.vedioclean.App;
import com.bririvik.vedioclean.R;
import com.bririvik.vedioclean.activity.FeedBackActivity;
import com.welsalia.common.module.web.WebPageFragment;
import config.AgreementUrls;
import toast.ToastUtils;
import com.bririvik.vedioclean.utils.VideoUtils;
import com.kyleduo.switchbutton.SwitchButton;

public class SystemSetFragment extends BaseFragment {
    private ImageView img_back;
    private TextView tv_title;
    private RelativeLayout layout_item_01;
    private RelativeLayout layout_item_02;
    private RelativeLayout layout_item_03;
    private RelativeLayout layout_item_04;
    private RelativeLayout layout_item_05;
    private SwitchButton switch_btn;
    private String title;
    private boolean isShowBack;

    /**
     * The no-argument form leaves title null and shows the back button.
     */
    public SystemSetFragment() {
        this.isShowBack=true;
    }

    /**
     * The title is applied in initView only if Utils.isNotEmpty accepts it; otherwise the layout's
     * own title text stays.
     */
    public SystemSetFragment(String title, boolean isShowBack) {
        this.title = title;
        this.isShowBack = isShowBack;
    }


    @Override
    protected Object getContentLayout() {
        return R.layout.lv_fragment_system_setting;
    }

    @Override
    protected void initView(View inflate) {
        super.initView(inflate);
        img_back = (ImageView) inflate.findViewById(R.id.img_back);
        tv_title = (TextView) inflate.findViewById(R.id.tv_title);
        layout_item_01 = (RelativeLayout) inflate.findViewById(R.id.layout_item_01);
        layout_item_02 = (RelativeLayout) inflate.findViewById(R.id.layout_item_02);
        layout_item_03 = (RelativeLayout) inflate.findViewById(R.id.layout_item_03);
        layout_item_04 = (RelativeLayout) inflate.findViewById(R.id.layout_item_04);
        layout_item_05 = (RelativeLayout) inflate.findViewById(R.id.layout_item_05);
        switch_btn = (SwitchButton) inflate.findViewById(R.id.switch_btn);
        // Shows the stored choice, or off when the key has never been written.
        boolean gxh = MySharedPreferencesMgr.getBoolean("gxh", false);
        switch_btn.setChecked(gxh);
        if (Utils.isNotEmpty(title)) {
            tv_title.setText(title);
        }
        img_back.setVisibility(isShowBack ? View.VISIBLE : View.GONE);
        boolean showAd = App.getInstance().getIsShowAd("show_gxh_switch");
        // The switch row is shown only when the "show_gxh_switch" config is on.
        layout_item_05.setVisibility(showAd? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        RxView.setOnClickListeners(new RxView.Action1<View>() {
            @Override
            public void onClick(View view) {
                Intent toPage;
                switch (view.getId()) {
                    case R.id.layout_item_01:
                        // Copies a fixed support address to the clipboard and confirms with a
                        // toast.
                        VideoUtils.copyToClipboardMsg(mContext, "contact@support.example");
                        ToastUtils.show(mContext, "复制成功！");
                        break;
                    case R.id.layout_item_02:
                        toPage = new Intent(mContext, FeedBackActivity.class);
                        startActivity(toPage);
                        break;
                    case R.id.layout_item_03:
                        // Both agreement rows open the same web page fragment with a different URL
                        // from AgreementUrls and a title.
                        WebPageFragment.Companion.start(SystemSetFragment.this, AgreementUrls.INSTANCE.getPrivacyUrl(), "隐私政策");
                        break;
                    case R.id.layout_item_04:
                        WebPageFragment.Companion.start(SystemSetFragment.this, AgreementUrls.INSTANCE.getUserUrl(), "用户协议");
                        break;
                    case R.id.img_back:
                        // Back closes the host activity rather than popping this fragment.
                        getActivity().finish();
                        break;
                }
            }
        }, img_back, layout_item_01, layout_item_02, layout_item_03, layout_item_04);
        switch_btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle writes the key for either state, so the next initView restores it.
                if (isChecked) {
                    MySharedPreferencesMgr.setBoolean("gxh", true);
                    ToastUtils.show(mContext, "个性化服务已开启!~");
                } else {
                    MySharedPreferencesMgr.setBoolean("gxh", false);
                    ToastUtils.show(mContext, "个性化服务已关闭!~");
                }
            }
        });
    }

}
