/*
 * Shows one feed event passed in the launching intent: its title, its description rendered from
 * HTML, its image, and a button that opens the event's link in a web view. onCreate creates the
 * presenter, binds the views and then asks the presenter to fill the screen. The presenter only
 * calls back into setEventData or launchWebViewActivity. Both callbacks read the shared event
 * field.
 */
package com.dallavel.mutterfly.activities.eventpreviewscreen;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.webviewscreen.WebViewActivity;
import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.data.network.model.feedmodel.FeedEvent;
import com.dallavel.mutterfly.widgets.MfTextView;

public class EventPreviewActivity extends BaseActivity<EventPreviewActivityPresenter>
        implements EventPreviewActivityContract.EventPreviewView {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.event_title)
    public MfTextView eventTitle;
    @BindView(R.id.event_description)
    public MfTextView eventDescription;
    @BindView(R.id.event_image)
    public ImageView eventImage;
    @BindView(R.id.know_more_button)
    public MfTextView knowMoreButton;

    public FeedEvent event;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate so the presenter already exists while the base class's
        // onCreate runs.
        presenter = new EventPreviewActivityPresenter(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_preview);
        ButterKnife.bind(this);

        setupToolbar(toolbar, true, "");
        // Without a "parcelable_object" extra the method returns here, after the toolbar is set
        // up, so setEventData never runs with a null event.
        if ((event = getIntent().getParcelableExtra("parcelable_object")) == null) return;
        presenter.requestSetEventData();
    }

    @OnClick(R.id.know_more_button)
    public void onClickKnowMoreButton() {
        presenter.requestWebViewActivity();
    }

    @Override
    public void setEventData() {
        eventTitle.setText(event.getEventTitle());
        // The description arrives as HTML markup, and Html.fromHtml turns its tags into styled
        // text.
        eventDescription.setText(Html.fromHtml(event.getEventDescription()));
        // Glide loads the image asynchronously and shows the grey placeholder colour while loading
        // and again if loading fails.
        Glide.with(this)
                .load(event.getEventImage())
                .crossFade()
                .placeholder(R.color.color_placeholder_grey)
                .error(R.color.color_placeholder_grey)
                .into(eventImage);
    }

    @Override
    public void launchWebViewActivity() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("webview_link", event.getEventLink());
        startActivity(intent);
    }
}
