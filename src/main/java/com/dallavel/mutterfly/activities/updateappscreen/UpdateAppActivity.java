package com.dallavel.mutterfly.activities.updateappscreen;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.base.BaseActivity;

/**
 * Shown by the splash screen instead of any other route when the server marks a newer version as
 * compulsory. Its only action opens the app's store page.
 */
public class UpdateAppActivity extends BaseActivity<UpdateAppActivityPresenter> implements UpdateAppActivityContract.UpdateAppView {

    @BindView(R.id.update_image)
    public ImageView updateImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        presenter = new UpdateAppActivityPresenter(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_app);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.update_button)
    public void OnClickUpdateButton() {
        presenter.redirectToPlaystore();
    }
}
