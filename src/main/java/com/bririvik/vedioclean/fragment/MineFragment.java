package com.bririvik.vedioclean.fragment;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.welsalia.frame.base.BaseFragment;
import com.bririvik.vedioclean.App;
import com.bririvik.vedioclean.R;

/**
 * Hosts one child page in layout_fragment. The reward page is used when "reward_mine_page" is on,
 * otherwise system settings.
 */
public class MineFragment extends BaseFragment {

    private SystemSetFragment systemSetFragment;
    private RewardPageFragment rewardPageFragment;

    @Override
    protected Object getContentLayout() {
        return R.layout.lv_fragment_mine;
    }

    @Override
    protected void initView(View viewRoot) {
        super.initView(viewRoot);
        // The page lives in this fragment's own view, so its child fragment manager holds it.
        // replace clears the container first, so calling initView again does not stack pages.
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if(((App) requireActivity().getApplication()).getIsShowAd("reward_mine_page")){
            if (rewardPageFragment == null) rewardPageFragment = new RewardPageFragment();
            transaction.replace(R.id.layout_fragment, rewardPageFragment);
        }else{
            if (systemSetFragment == null) systemSetFragment = new SystemSetFragment("我的",false);
            transaction.replace(R.id.layout_fragment, systemSetFragment);
        }
        transaction.commit();
    }

    @Override
    protected void initData() {
        super.initData();
    }
}
