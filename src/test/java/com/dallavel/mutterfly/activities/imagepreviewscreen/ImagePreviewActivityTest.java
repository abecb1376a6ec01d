/*
 * Checks the image preview screen. Opened from a user photo on the product screen, it gets a
 * one-item list holding that photo's URL. Launched directly with three URLs and integer 2, it
 * starts on the third image and can move left. The integer extra is the starting index into the
 * string_list extra.
 */
package com.dallavel.mutterfly.activities.imagepreviewscreen;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.InfoScreenTestBase;
import com.dallavel.mutterfly.activities.mutterflyproductscreen.MutterflyProductNewActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

public class ImagePreviewActivityTest extends InfoScreenTestBase {

    @Test
    public void userPhotoOpensPreview() {
        Activity product = launch(MutterflyProductNewActivity.class,
                intent(MutterflyProductNewActivity.class).putExtra("productId", "mum-canon-dslr").putExtra("integer", 1));
        waitForText(product, "User photos");
        // the photo Ravi shared with his live listing
        click(((ViewPager) product.findViewById(R.id.user_images_viewpager)).getChildAt(0));
        Activity preview = next(product);
        ViewPager images = preview.findViewById(R.id.image_viewpager);
        assertEquals(1, images.getAdapter().getCount());
        assertEquals(0, images.getCurrentItem());
        // The URL is absolute, built on the stub server's base URL.
        assertEquals(api.baseUrl() + "/img/listing-dslr.png", preview.getIntent().getStringArrayListExtra("string_list").get(0));
    }

    @Test
    public void opensAtTheTappedPhotoAndSwipes() {
        ArrayList<String> urls = new ArrayList<>(Arrays.asList(api.baseUrl() + "/img/a.png", api.baseUrl() + "/img/b.png", api.baseUrl() + "/img/c.png"));
        Activity preview = launch(ImagePreviewActivity.class, intent(ImagePreviewActivity.class)
                .putStringArrayListExtra("string_list", urls).putExtra("integer", 2));
        ViewPager images = preview.findViewById(R.id.image_viewpager);
        assertEquals(3, images.getAdapter().getCount());
        assertEquals(2, images.getCurrentItem());
        // A left arrow scroll moves one page back, from index 2 to 1.
        images.arrowScroll(android.view.View.FOCUS_LEFT);
        assertEquals(1, images.getCurrentItem());
    }
}
