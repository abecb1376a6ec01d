/*
 * Full description of one experience as Gson reads it from JSON: ids, titles, host and reviewer,
 * review, group size limits, text details, dates, time slots, meeting point, policies, price,
 * images and average rating. It implements Parcelable so a decoded instance can be passed between
 * Android components. The Parcel constructor reads back, in the same order, every field that
 * writeToParcel writes, and nested values are rebuilt with the CREATORs or class loaders of their
 * own types.
 */
package com.dallavel.mutterfly.data.network.model.experiencesmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.UserExerienceObject;
import com.dallavel.mutterfly.models.UserAddress;

import java.util.List;

public class ExperienceModel implements Parcelable {

    @Expose
    @SerializedName("experience_id")
    public String experienceId;

    @Expose
    @SerializedName("lender_id")
    public String lenderId;

    @Expose
    @SerializedName("experience_type")
    public String experienceType;

    /**
     * Gson reads the title from either name or experience_name; if both appear, the later one in
     * the JSON wins, and serialization always writes name.
     */
    @Expose
    @SerializedName(value = "name", alternate = "experience_name")
    public String experienceTitle;

    @Expose
    @SerializedName("experience_subname")
    public String experienceSubTitle;

    /**
     * Host and reviewer share the ExperienceUser type and are parcelled one after the other, so
     * swapping their write or read order would swap the two people.
     */
    @Expose
    @SerializedName("sharer_info")
    public ExperienceUser experienceHost;

    @Expose
    @SerializedName("reviewer_info")
    public ExperienceUser experienceReviewer;

    @Expose
    @SerializedName("rating_review")
    public ExperienceReview experienceReview;

    @Expose
    @SerializedName("group_size_sub_text")
    public String groupSizeSubTitle;

    /**
     * Counts are primitive ints, so a missing key gives 0 rather than null.
     */
    @Expose
    @SerializedName("group_size_count")
    public int groupSizeCount;

    @Expose
    @SerializedName("maximum_count")
    public int maxGroupMembersCount;

    @Expose
    @SerializedName("info_details")
    public ExperienceDetails experienceDetails;

    @Expose
    @SerializedName("available_dates")
    public List<String> availableDates;

    @Expose
    @SerializedName("disabled_dates")
    public List<String> disableDates;

    @Expose
    @SerializedName("start_dates")
    public String startDates;

    @Expose
    @SerializedName("time_slot")
    public List<ExperienceTimeSlots> experienceTimeSlotsList;

    @Expose
    @SerializedName("user_id")
    public String userId;

    @Expose
    @SerializedName("include_things")
    public String includedThings;

    @Expose
    @SerializedName("meeting_point")
    public UserAddress meetingPoint;

    @Expose
    @SerializedName("cancellation_policy")
    public String cancellationPolicy;

    @Expose
    @SerializedName("guest_requirements")
    public String guestRequirementsPolicy;

    @SerializedName("user_experience")
    public List<UserExerienceObject> userExperienceImages;

    @Expose
    @SerializedName("price")
    public ExperiencePrice experiencePrice;

    @Expose
    @SerializedName("multimedia")
    public List<String> experienceImagesList;


    /**
     * Stored as a primitive float and boxed to Float by getAverageRating, so that getter never
     * returns null.
     */
    @Expose
    @SerializedName("avg_rating")
    public float averageRating;

    /**
     * Gson cannot call this because there is no no-arg constructor, so this constructor serves
     * CREATOR. Each read matches the type and position of a write: 4 strings, 3 Parcelables, a
     * string and an int, 5 strings, an int, a string list and a typed list, 3 Parcelables, 2
     * string lists, a string, a float and a typed list.
     */
    public ExperienceModel(Parcel in) {
        experienceId = in.readString();
        lenderId = in.readString();
        cancellationPolicy = in.readString();
        guestRequirementsPolicy = in.readString();
        experienceHost = in.readParcelable(ExperienceUser.class.getClassLoader());
        experienceReviewer = in.readParcelable(ExperienceUser.class.getClassLoader());
        experienceReview = in.readParcelable(ExperienceReview.class.getClassLoader());
        groupSizeSubTitle = in.readString();
        groupSizeCount = in.readInt();
        experienceTitle = in.readString();
        experienceSubTitle = in.readString();
        experienceType = in.readString();
        userId = in.readString();
        includedThings = in.readString();
        maxGroupMembersCount = in.readInt();
        // A null list was written as a length of -1 and comes back as null, not as an empty list.
        disableDates = in.createStringArrayList();
        // Time slots are rebuilt one by one with ExperienceTimeSlots.CREATOR, matching
        // writeTypedList, which writes no per-element class names.
        experienceTimeSlotsList = in.createTypedArrayList(ExperienceTimeSlots.CREATOR);
        // readParcelable restores an object written by writeParcelable, which records its class
        // name; the class loader lets Android find that class, and a written null reads back as
        // null.
        meetingPoint = in.readParcelable(UserAddress.class.getClassLoader());
        experiencePrice = in.readParcelable(ExperiencePrice.class.getClassLoader());
        experienceDetails = in.readParcelable(ExperienceDetails.class.getClassLoader());
        experienceImagesList = in.createStringArrayList();
        availableDates = in.createStringArrayList();
        startDates = in.readString();
        averageRating = in.readFloat();
        userExperienceImages = in.createTypedArrayList(UserExerienceObject.CREATOR);
    }

    public List<String> getAvailableDates() {
        return availableDates;
    }

    public Float getAverageRating() {
        return averageRating;
    }

    public String getCancellationPolicy() {
        return cancellationPolicy;
    }

    public List<String> getDisableDates() {
        return disableDates;
    }

    public ExperienceDetails getExperienceDetails() {
        return experienceDetails;
    }

    public ExperienceUser getExperienceHost() {
        return experienceHost;
    }

    public String getExperienceId() {
        return experienceId;
    }

    public List<String> getExperienceImagesList() {
        return experienceImagesList;
    }

    public ExperiencePrice getExperiencePrice() {
        return experiencePrice;
    }

    public ExperienceReview getExperienceReview() {
        return experienceReview;
    }

    public ExperienceUser getExperienceReviewer() {
        return experienceReviewer;
    }

    public String getExperienceSubTitle() {
        return experienceSubTitle;
    }

    public List<ExperienceTimeSlots> getExperienceTimeSlotsList() {
        return experienceTimeSlotsList;
    }

    public String getExperienceTitle() {
        return experienceTitle;
    }

    public String getExperienceType() {
        return experienceType;
    }

    public int getGroupSizeCount() {
        return groupSizeCount;
    }

    public String getGroupSizeSubTitle() {
        return groupSizeSubTitle;
    }

    public String getGuestRequirementsPolicy() {
        return guestRequirementsPolicy;
    }

    public String getIncludedThings() {
        return includedThings;
    }

    public String getLenderId() {
        return lenderId;
    }

    public UserAddress getMeetingPoint() {
        return meetingPoint;
    }

    public List<UserExerienceObject> getUserExperienceImages() {
        return userExperienceImages;
    }

    /**
     * Stores the given list reference itself, so the model then shares the caller's list object.
     */
    public void setExperienceTimeSlotsList(List<ExperienceTimeSlots> experienceTimeSlotsList) {
        this.experienceTimeSlotsList = experienceTimeSlotsList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added to the class must be written here and read in the Parcel constructor at the
     * same position; the flags argument i is passed on to nested Parcelables.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(experienceId);
        parcel.writeString(lenderId);
        parcel.writeString(cancellationPolicy);
        parcel.writeString(guestRequirementsPolicy);
        parcel.writeParcelable(experienceHost, i);
        parcel.writeParcelable(experienceReviewer, i);
        parcel.writeParcelable(experienceReview, i);
        parcel.writeString(groupSizeSubTitle);
        parcel.writeInt(groupSizeCount);
        parcel.writeString(experienceTitle);
        parcel.writeString(experienceSubTitle);
        parcel.writeString(experienceType);
        parcel.writeString(userId);
        parcel.writeString(includedThings);
        parcel.writeInt(maxGroupMembersCount);
        parcel.writeStringList(disableDates);
        parcel.writeTypedList(experienceTimeSlotsList);
        parcel.writeParcelable(meetingPoint, i);
        parcel.writeParcelable(experiencePrice, i);
        parcel.writeParcelable(experienceDetails, i);
        parcel.writeStringList(experienceImagesList);
        parcel.writeStringList(availableDates);
        parcel.writeString(startDates);
        parcel.writeFloat(averageRating);
        parcel.writeTypedList(userExperienceImages);
    }

    /**
     * Android looks up this static CREATOR by name to rebuild instances; newArray lets a Parcel
     * allocate typed arrays of this class.
     */
    public static final Creator<ExperienceModel> CREATOR = new Creator<ExperienceModel>() {
        @Override
        public ExperienceModel createFromParcel(Parcel in) {
            return new ExperienceModel(in);
        }

        @Override
        public ExperienceModel[] newArray(int size) {
            return new ExperienceModel[size];
        }
    };
}
