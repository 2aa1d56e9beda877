// Small replacement for lcw ImagePicker (not served): opens the system picker and returns the chosen paths.
package com.lcw.library.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.lcw.library.imagepicker.activity.ImagePickerActivity;

import java.util.ArrayList;
import java.util.List;

public class ImagePicker {

    /** The request code the result comes back under. */
    public static final int REQUEST_SELECT_IMAGES_CODE = 1;
    /** The result extra: an ArrayList of the chosen images' file paths. */
    public static final String EXTRA_SELECT_IMAGES = "selectItems";

    private static final ArrayList<String> selectImages = new ArrayList<>();

    /**
     * Lets the user choose images; {@code activity} gets RESULT_OK under
     * {@link #REQUEST_SELECT_IMAGES_CODE} with the paths in {@link #EXTRA_SELECT_IMAGES}.
     */
    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, ImagePickerActivity.class),
                REQUEST_SELECT_IMAGES_CODE);
    }

    /** The paths of the images chosen last. */
    public static List<String> getSelectImages() {
        return new ArrayList<>(selectImages);
    }

    public static void setSelectImages(List<String> paths) {
        selectImages.clear();
        selectImages.addAll(paths);
    }
}
