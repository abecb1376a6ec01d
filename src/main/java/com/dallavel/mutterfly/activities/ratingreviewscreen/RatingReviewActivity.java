/*
 * Shows a rating and review form for one ordered product, fills it from a saved review when the
 * server returns one, and submits the result. onCreate takes the product ids from an Order parcel
 * or from plain extras that also carry a notification id. It hides the form and asks the presenter
 * to load the saved review, and the presenter answers through setRatingReviewData or
 * setDefaultLayout. Star changes and tag clicks go to the presenter and come back as view calls
 * that update the emoji, the tag rows and the selected-tag list. The fields below hold what the
 * submit button sends, so they must stay in step with the widgets.
 */
package com.dallavel.mutterfly.activities.ratingreviewscreen;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.homeactivityscreen.HomeActivity;
import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.classes.AppController;
import com.dallavel.mutterfly.data.network.model.ordersmodel.Order;
import com.dallavel.mutterfly.data.network.model.ratingreviewmodel.RatingReviewDetail;
import com.dallavel.mutterfly.utils.AppUtils;
import com.dallavel.mutterfly.widgets.MfButton;
import com.dallavel.mutterfly.widgets.MfEditText;
import com.dallavel.mutterfly.widgets.MfTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the view side of the contract and is passed to the presenter as its Context.
 */
public class RatingReviewActivity extends BaseActivity<RatingReviewActivityPresenter> implements RatingReviewActivityContract.RatingReviewView {

    /**
     * Every widget field is filled by ButterKnife.bind in onCreate and is null before that call.
     */
    @BindView(R.id.main_layout)
    public LinearLayout mainLayout;
    @BindView(R.id.expirience_text)
    public MfTextView experienceText;
    @BindView(R.id.rating_bar)
    public RatingBar ratingBar;
    @BindView(R.id.rating_question)
    public MfTextView ratingQuestion;
    @BindView(R.id.tags_container_one)
    public LinearLayout tageContainerOne;
    @BindView(R.id.tags_container_two)
    public LinearLayout tageContainerTwo;
    @BindView(R.id.tag_quality)
    public MfTextView tagQuality;
    @BindView(R.id.tag_delivery)
    public MfTextView tagDelivery;
    @BindView(R.id.tag_package)
    public MfTextView tagPackaging;
    @BindView(R.id.tag_app)
    public MfTextView tagApp;
    @BindView(R.id.tag_other)
    public MfTextView tagOther;
    @BindView(R.id.review_edit_text)
    public MfEditText reviewEditText;
    @BindView(R.id.submit_rating)
    public MfButton submitRatingButton;
    @BindView(R.id.rating_title)
    public MfTextView ratingTitle;
    @BindView(R.id.rate_image)
    public ImageView emojiImage;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    /**
     * The ids start as empty strings, but the extras path copies Bundle.getString results, which
     * are null for missing keys; the presenter rejects a null or empty orderId with a message.
     */
    public String ratingId = "", experienceId = "", userProductId = "", orderId = "", productId = "";
    /**
     * Last chosen star count, sent on submit and returned as the result extra; it stays 5 until
     * server data or the rating bar changes it.
     */
    public int rating = 5;
    /**
     * Indexed by star count minus one in setEmojis, so 1 star uses index 0 and 5 stars index 4.
     */
    public int[] emojis = {R.drawable.onestar, R.drawable.twostar, R.drawable.threestar, R.drawable.fourstar, R.drawable.fivestar};

    /**
     * Text of each selected tag; addToListIfNotAdded toggles membership and colour together, so
     * list and views agree only while every change goes through it.
     */
    public List<String> tags = new ArrayList<>();
    /**
     * Set from the "boolean" extra; true hides the toolbar back button and, on the Order parcel
     * path, makes the back key do nothing.
     */
    public boolean isFromSplash;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate so the presenter already exists while
        // BaseActivity.onCreate runs.
        presenter = new RatingReviewActivityPresenter(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rating_review);

        ButterKnife.bind(this);

        String toolbarTitle = "Rate this product";
        String experienceString = "";
        // The form stays hidden until the load call answers through setRatingReviewData or
        // setDefaultLayout.
        mainLayout.setVisibility(View.GONE);

        if (getIntent().hasExtra("parcelable_object")) {
            Order order = getIntent().getParcelableExtra("parcelable_object");
            // Without an Order the method returns here, so the toolbar setup, load call and rating
            // listener below are all skipped.
            if (order == null) return;

            toolbarTitle = order.getProductName();
            experienceString = order.getProductName();
            // Each id becomes "" when it is null or empty.
            userProductId = order.getUserProductId() != null && !order.getUserProductId().isEmpty() ? order.getUserProductId() : "";
            orderId = order.getOrderId() != null && !order.getOrderId().isEmpty() ? order.getOrderId() : "";
            productId = order.getProductId() != null && !order.getProductId().isEmpty() ? order.getProductId() : "";
            experienceId = order.getExperienceId() != null && !order.getExperienceId().isEmpty() ? order.getExperienceId() : "";
        } else {
            Bundle b = getIntent().getExtras();
            if (b != null) {
                toolbarTitle = b.getString("product_name");
                experienceString = b.getString("product_name");
                userProductId = b.getString("user_product_id");
                orderId = b.getString("_id");
                productId = b.getString("product_id");
                experienceId = b.getString("experience_id");
                // The read report and the analytics event happen only on this extras path, never
                // for an Order parcel.
                presenter.callNotificationCheckedApi(b.getString("notification_id")); // Api call
                AppUtils.addEventToFb(((AppController) getApplication()).getDefaultFbLogger(), getString(R.string.notification_rating_review_screen), null);
            }
        }
        isFromSplash = getIntent().getBooleanExtra("boolean", false);
        if (isFromSplash) {
            setupToolbar(toolbar, false, toolbarTitle);
        } else {
            setupToolbar(toolbar, true, toolbarTitle);  //show back button on toolbar
        }

        experienceText.setText("How was your " + experienceString + " experience ?");
        // With a null or empty orderId the presenter only shows an error, so the form stays
        // hidden.
        presenter.callGetRatingReviewApi(orderId); //Api call
        // The listener is attached after the load call, but that call answers asynchronously, so
        // the listener is in place before ratingBar.setRating runs.
        setListeners();
    }


    /**
     * The product name and ids are replaced and selected tags are cleared. ratingId and rating
     * keep their earlier values. getIntent() still returns the first
     * intent, so finish and back follow that one.
     */
    @Override
    public void onNewIntent(Intent intent) {
        if (intent != null) {
            if (intent.getExtras() != null) {
                // Hidden again until the load for the new order answers.
                mainLayout.setVisibility(View.GONE);
                // The back button is shown here whatever the "boolean" extra says, and
                // product_name only sets the title.
                setupToolbar(toolbar, true, intent.getExtras().getString("product_name")); //show back button on toolbar

                userProductId = intent.getExtras().getString("user_product_id");
                orderId = intent.getExtras().getString("_id");
                productId = intent.getExtras().getString("product_id");
                experienceId = intent.getExtras().getString("experience_id");
                // setSelectedTagsColor toggles each selected tag off; a copy is iterated because
                // each toggle removes from tags, which would throw ConcurrentModificationException
                // on a live iteration.
                for (String tagName : new ArrayList<>(tags)) {
                    setSelectedTagsColor(tagName);
                }

                presenter.callGetRatingReviewApi(orderId); //Api call
                presenter.callNotificationCheckedApi(intent.getExtras().getString("notification_id")); // Api call
                AppUtils.addEventToFb(((AppController) getApplication()).getDefaultFbLogger(), getString(R.string.notification_rating_review_screen), null);
            }
        }
    }

    @Override
    public void setContainerVisiblity(int numberOfStars) {
        // Tag rows and the question show only for 3 stars or fewer, e.g. 3 shows them and 4 hides
        // them; the review box and submit button show in every case.
        if (numberOfStars <= 3) {
            tageContainerOne.setVisibility(View.VISIBLE);
            tageContainerTwo.setVisibility(View.VISIBLE);
            ratingQuestion.setVisibility(View.VISIBLE);
        } else {
            tageContainerOne.setVisibility(View.GONE);
            tageContainerTwo.setVisibility(View.GONE);
            ratingQuestion.setVisibility(View.GONE);
        }
        reviewEditText.setVisibility(View.VISIBLE);
        submitRatingButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void setDefaultLayout() {
        // Called when the load response has its error flag set, showing the form with whatever
        // values the widgets already hold.
        mainLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setEmojis(int numberofStars) {
        // Values outside 1 to 5 match no case and leave the image and title unchanged.
        switch (numberofStars) {
            case 1:
                emojiImage.setImageResource(emojis[0]);
                ratingTitle.setText("Horrible");
                break;

            case 2:
                emojiImage.setImageResource(emojis[1]);
                ratingTitle.setText("Bad");
                break;

            case 3:
                emojiImage.setImageResource(emojis[2]);
                ratingTitle.setText("So - So");
                break;

            case 4:
                emojiImage.setImageResource(emojis[3]);
                ratingTitle.setText("Good");
                break;

            case 5:
                emojiImage.setImageResource(emojis[4]);
                ratingTitle.setText("Loved it");
                break;
        }
    }

    @Override
    public void setRatingReviewData(RatingReviewDetail ratingReviewDetail) {
        // A null detail changes nothing, so the form stays hidden.
        if (ratingReviewDetail != null) {
            mainLayout.setVisibility(View.VISIBLE);

            rating = ratingReviewDetail.getRating();
            ratingId = ratingReviewDetail.getRatingId();
            experienceText.setText("How was your " + ratingReviewDetail.getProductName() + " experience ?");

            // setRating also fires the rating listener when the value changes, which repeats the
            // visibility and emoji updates below.
            ratingBar.setRating(rating);

            reviewEditText.setHint("Leave review");
            reviewEditText.setText(ratingReviewDetail.getReview());

            // The presenter relays these straight back to setContainerVisiblity and setEmojis.
            presenter.requestContainerVisiblity(rating);
            presenter.requestChangeEmojis(rating);

            List<String> tagsList = ratingReviewDetail.getTags();

            // Each saved tag is toggled on through setSelectedTagsColor; a name already in tags
            // would be toggled off instead.
            if (tagsList != null && !tagsList.isEmpty()) {
                for (String tagName : tagsList) {
                    presenter.requestSelectedTagsColor(tagName);
                }
            }
        }
    }

    /**
     * Maps a tag name to its view and toggles it; other names are ignored, and tagName must not be
     * null because a switch on a null String throws NullPointerException.
     */
    @Override
    public void setSelectedTagsColor(String tagName) {
        switch (tagName) {
            case "Quality":
                presenter.requestAddToList(tagQuality);
                break;

            case "Delivery":
                presenter.requestAddToList(tagDelivery);
                break;

            case "Packaging":
                presenter.requestAddToList(tagPackaging);
                break;

            case "App":
                presenter.requestAddToList(tagApp);
                break;

            case "Other":
                presenter.requestAddToList(tagOther);
                break;
        }
    }

    @Override
    public void addToListIfNotAdded(MfTextView tagName) {
        // The view's text is the tag value, so it is removed if present, added if absent, and the
        // view's colours are swapped to match.
        String tagString = tagName.getText().toString();

        if (tags.contains(tagString)) {
            tags.remove(tagString);
        } else {
            tags.add(tagString);
        }
        presenter.invertBackgroundColor(tagName);
    }

    @Override
    public void finishActivityForResult() {
        Intent intent = new Intent();
        // Result code 100 carries the final rating under "result_intent_data".
        intent.putExtra("result_intent_data", rating);
        setResult(100, intent);

        // Parcel launches just close; other launches go through
        // finishAllTheActivitiesAndLaunchNewActivity with HomeActivity.
        if (getIntent().hasExtra("parcelable_object")) {
            finish();
        } else {
            finishAllTheActivitiesAndLaunchNewActivity(HomeActivity.class);
        }
    }

    @Override
    public void onBackPressed() {
        // With an Order parcel back is ignored when isFromSplash is set and acts normally
        // otherwise; any other launch goes to HomeActivity.
        if (getIntent().hasExtra("parcelable_object")) {
            if (isFromSplash) {
                //do nothing
            } else {
                super.onBackPressed();
            }
        } else {
            finishAllTheActivitiesAndLaunchNewActivity(HomeActivity.class);
        }
    }


    private void setListeners() {
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The float rating is truncated, e.g. 3.5 becomes 3; fromUser is not checked, so
                // programmatic setRating calls run this too.
                RatingReviewActivity.this.rating = (int) rating;
                submitRatingButton.setVisibility(View.VISIBLE);
                reviewEditText.setVisibility(View.VISIBLE);
                presenter.requestContainerVisiblity(RatingReviewActivity.this.rating);
                presenter.requestChangeEmojis(RatingReviewActivity.this.rating);
            }
        });
    }

    /**
     * Each of the five tag clicks toggles the tapped view through the presenter, which calls
     * addToListIfNotAdded.
     */
    @OnClick(R.id.tag_quality)
    public void onClickTagQuality(View view) {
        presenter.requestAddToList((MfTextView) view);
    }

    @OnClick(R.id.tag_delivery)
    public void onClickTagDelivery(View view) {
        presenter.requestAddToList((MfTextView) view);
    }

    @OnClick(R.id.tag_package)
    public void onClickTagPackage(View view) {
        presenter.requestAddToList((MfTextView) view);
    }

    @OnClick(R.id.tag_app)
    public void onClickTagApp(View view) {
        presenter.requestAddToList((MfTextView) view);
    }

    @OnClick(R.id.tag_other)
    public void onClickTagOther(View view) {
        presenter.requestAddToList((MfTextView) view);
    }

    @OnClick(R.id.submit_rating)
    public void onClickSubmitButton() {
        // Tag rows are hidden above 3 stars, so selections left from a lower rating are dropped.
        // Their views are toggled back to unselected as well.
        if (ratingBar.getRating() > 3 && !tags.isEmpty()) {
            for (String tagName : new ArrayList<>(tags)) {
                setSelectedTagsColor(tagName);
            }
        }
        // Sends the rating field rather than reading the bar again, together with the tags list
        // itself and the current review text.
        presenter.callAddRatingReviewApiCall(ratingId, orderId, productId, userProductId, experienceId, tags, reviewEditText.getText().toString(), rating); //Api Call
    }
}
