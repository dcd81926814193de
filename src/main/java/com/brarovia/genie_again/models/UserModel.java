/*
 * Carries one user profile together with its relation flags toward the current user, copies the
 * whole profile through an Android Parcel, and defines identity by userID alone. The Parcel
 * constructor and writeToParcel walk the same field list in one fixed order: strings, string and
 * typed lists, nested Parcelable objects, dates as longs, booleans as single bytes and one int.
 * The getters and setters do no checking or copying, so the lists, Dates and nested objects they
 * hand out are the live instances held here.
 */
package com.brarovia.genie_again.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

/**
 * A user profile as the server sends it (wish suggestions, history, crush requests, received likes,
 * /v1//users/{id}). Parcelable so a profile can be handed to the profile screens in a Bundle.
 * Two models are the same user when their userID values match, which is what list lookups and the
 * map keys keyed by user rely on; every other field may differ.
 * <p>
 * The history flags say how this user and the current user met: mymatches, rightswipe, revealto,
 * requestsent(anony), requestreceived(anony) with the request id, requestreceivedreject, and the
 * two restrictions that hide the profile (kismet_visibility_restricted, hazy_status_restricted).
 * leftswipe/rightFrom: the current user passed on this user / this user already liked the current
 * user. show_time is the epoch time in ms from which a delayed user may be listed, position the
 * rank in the top-ten list, crush_sent whether a crush request went out, and show_text whether a
 * received like's details are shown unmasked.
 */
public class UserModel implements Parcelable {
    /**
     * _id and userID are separate fields and are parceled separately. Only userID takes part in
     * equals and hashCode.
     */
    private String _id;
    private String userID;
    private String name;
    private String display_name;
    private String age;
    private String picture;
    private String about_me;
    private String education;
    private String educationLevel;
    private String institute;
    private String job_title;
    private String company_name;
    private String height;
    private String lives_in;
    private String drinking;
    private String smoking;
    private String pets;
    private String kids;
    private String kids_status;
    private String politics;
    private String exercise;
    private String religion;
    private String zodiacSign;
    private String ethnicity;
    private String relationship_status;
    private String lookingFor;
    /**
     * The list fields stay null until a setter or the Parcel constructor fills them, so code that
     * iterates over them must handle null.
     */
    private ArrayList<String> sexualOrientation;
    private ArrayList<SelectedCountry> country_grew_up_in;
    private ArrayList<UserImage> images;
    private ArrayList<String> instaImages;
    private ArrayList<MyOpinions> opinions;
    private UserImage manual_verify;
    private HazyImage hazy_image;
    private String hazypicture;
    private Location location;
    private Location current_location;
    private String distance_away;
    private String matchPercentage;
    private CompatibilityMessage compatibilityMessage;
    private String accuracy;
    private boolean accuracy_updated;
    private String message;
    private String popup_message;
    /**
     * These are the only fields parceled as a long, with -1 standing for null. See the constructor
     * and writeToParcel.
     */
    private Date createdAt;
    private Date updatedAt;
    private boolean mymatches;
    private boolean rightswipe;
    private boolean rightFrom;
    private boolean revealto;
    private boolean requestsent;
    private boolean requestsentanony;
    private boolean requestreceived;
    private boolean requestreceivedanony;
    private boolean requestreceivedreject;
    private String requestreceivedId;
    private String requestreceivedanonyId;
    private boolean kismet_visibility_restricted;
    private boolean hazy_status_restricted;
    private UserImage selfieImage;
    private String gid;
    private boolean leftswipe;
    /**
     * show_time is kept as text. Anything that compares it with the clock must parse it first and
     * must expect null when it was never set.
     */
    private String show_time;
    private boolean crush_sent;
    private boolean show_text;
    /**
     * position is a primitive int, so an unset rank reads as 0 rather than null.
     */
    private int position;
    private String phone;

    public UserModel() {
    }

    /**
     * Must read exactly the sequence that writeToParcel writes. A Parcel carries no field names,
     * so one value read out of turn shifts every later field and garbles the rest of the profile.
     */
    protected UserModel(Parcel in) {
        _id = in.readString();
        userID = in.readString();
        name = in.readString();
        display_name = in.readString();
        age = in.readString();
        picture = in.readString();
        about_me = in.readString();
        education = in.readString();
        educationLevel = in.readString();
        institute = in.readString();
        job_title = in.readString();
        company_name = in.readString();
        height = in.readString();
        lives_in = in.readString();
        drinking = in.readString();
        smoking = in.readString();
        pets = in.readString();
        kids = in.readString();
        kids_status = in.readString();
        politics = in.readString();
        exercise = in.readString();
        religion = in.readString();
        zodiacSign = in.readString();
        ethnicity = in.readString();
        relationship_status = in.readString();
        lookingFor = in.readString();
        // Each typed list is rebuilt through its element type's CREATOR, so SelectedCountry,
        // UserImage and MyOpinions must all remain Parcelable with a CREATOR field.
        sexualOrientation = in.createStringArrayList();
        country_grew_up_in = in.createTypedArrayList(SelectedCountry.CREATOR);
        images = in.createTypedArrayList(UserImage.CREATOR);
        instaImages = in.createStringArrayList();
        opinions = in.createTypedArrayList(MyOpinions.CREATOR);
        // readParcelable reads the class name that writeParcelable stored ahead of the object and
        // loads that class through the given class loader. A null that was written reads back as
        // null.
        manual_verify = in.readParcelable(UserImage.class.getClassLoader());
        hazy_image = in.readParcelable(HazyImage.class.getClassLoader());
        hazypicture = in.readString();
        location = in.readParcelable(Location.class.getClassLoader());
        current_location = in.readParcelable(Location.class.getClassLoader());
        distance_away = in.readString();
        matchPercentage = in.readString();
        compatibilityMessage = in.readParcelable(CompatibilityMessage.class.getClassLoader());
        accuracy = in.readString();
        // Booleans travel as one byte each: writeToParcel stores 1 for true and 0 for false, and
        // any byte other than 0 reads as true.
        accuracy_updated = in.readByte() != 0;
        message = in.readString();
        popup_message = in.readString();
        // Dates travel as epoch milliseconds, with -1 marking a null Date. Example: a null
        // createdAt is written as -1 and read back as null, and a Date 5000 ms after the epoch is
        // written as 5000 and rebuilt as a new Date of 5000.
        long createdAtTime = in.readLong();
        createdAt = createdAtTime == -1 ? null : new Date(createdAtTime);
        long updatedAtTime = in.readLong();
        updatedAt = updatedAtTime == -1 ? null : new Date(updatedAtTime);
        // The nine relation flags are read in a fixed run that writeToParcel mirrors. Adding a
        // flag means inserting the matching read and write at the same place in both methods.
        mymatches = in.readByte() != 0;
        rightswipe = in.readByte() != 0;
        rightFrom = in.readByte() != 0;
        revealto = in.readByte() != 0;
        requestsent = in.readByte() != 0;
        requestsentanony = in.readByte() != 0;
        requestreceived = in.readByte() != 0;
        requestreceivedanony = in.readByte() != 0;
        requestreceivedreject = in.readByte() != 0;
        // The two request ids are strings placed between the flag bytes, and they are read at
        // exactly this point in the sequence.
        requestreceivedId = in.readString();
        requestreceivedanonyId = in.readString();
        kismet_visibility_restricted = in.readByte() != 0;
        hazy_status_restricted = in.readByte() != 0;
        selfieImage = in.readParcelable(UserImage.class.getClassLoader());
        gid = in.readString();
        leftswipe = in.readByte() != 0;
        show_time = in.readString();
        crush_sent = in.readByte() != 0;
        show_text = in.readByte() != 0;
        // Read as a 4-byte int to match writeInt. Reading this value any other way would misalign
        // the phone field that follows.
        position = in.readInt();
        // phone is last in both sequences, so a field added after it needs only one new read here
        // and one new write at the end of writeToParcel.
        phone = in.readString();
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them; both must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(userID);
        dest.writeString(name);
        dest.writeString(display_name);
        dest.writeString(age);
        dest.writeString(picture);
        dest.writeString(about_me);
        dest.writeString(education);
        dest.writeString(educationLevel);
        dest.writeString(institute);
        dest.writeString(job_title);
        dest.writeString(company_name);
        dest.writeString(height);
        dest.writeString(lives_in);
        dest.writeString(drinking);
        dest.writeString(smoking);
        dest.writeString(pets);
        dest.writeString(kids);
        dest.writeString(kids_status);
        dest.writeString(politics);
        dest.writeString(exercise);
        dest.writeString(religion);
        dest.writeString(zodiacSign);
        dest.writeString(ethnicity);
        dest.writeString(relationship_status);
        dest.writeString(lookingFor);
        dest.writeStringList(sexualOrientation);
        // writeTypedList writes each element through that element's own writeToParcel, so an
        // element type that changes its layout changes the layout of this profile too.
        dest.writeTypedList(country_grew_up_in);
        dest.writeTypedList(images);
        dest.writeStringList(instaImages);
        dest.writeTypedList(opinions);
        // The flags are passed on to each nested object, so every object sees the same write
        // context as this profile.
        dest.writeParcelable(manual_verify, flags);
        dest.writeParcelable(hazy_image, flags);
        dest.writeString(hazypicture);
        dest.writeParcelable(location, flags);
        dest.writeParcelable(current_location, flags);
        dest.writeString(distance_away);
        dest.writeString(matchPercentage);
        dest.writeParcelable(compatibilityMessage, flags);
        dest.writeString(accuracy);
        // Each boolean becomes one byte, 1 or 0, because the constructor reads it back with
        // readByte and compares it with 0.
        dest.writeByte((byte) (accuracy_updated ? 1 : 0));
        dest.writeString(message);
        dest.writeString(popup_message);
        // A null Date is written as -1 so the reader can tell it apart from a real time, and the
        // constructor turns -1 back into null.
        dest.writeLong(createdAt == null ? -1 : createdAt.getTime());
        dest.writeLong(updatedAt == null ? -1 : updatedAt.getTime());
        dest.writeByte((byte) (mymatches ? 1 : 0));
        dest.writeByte((byte) (rightswipe ? 1 : 0));
        dest.writeByte((byte) (rightFrom ? 1 : 0));
        dest.writeByte((byte) (revealto ? 1 : 0));
        dest.writeByte((byte) (requestsent ? 1 : 0));
        dest.writeByte((byte) (requestsentanony ? 1 : 0));
        dest.writeByte((byte) (requestreceived ? 1 : 0));
        dest.writeByte((byte) (requestreceivedanony ? 1 : 0));
        dest.writeByte((byte) (requestreceivedreject ? 1 : 0));
        dest.writeString(requestreceivedId);
        dest.writeString(requestreceivedanonyId);
        dest.writeByte((byte) (kismet_visibility_restricted ? 1 : 0));
        dest.writeByte((byte) (hazy_status_restricted ? 1 : 0));
        dest.writeParcelable(selfieImage, flags);
        dest.writeString(gid);
        dest.writeByte((byte) (leftswipe ? 1 : 0));
        dest.writeString(show_time);
        dest.writeByte((byte) (crush_sent ? 1 : 0));
        dest.writeByte((byte) (show_text ? 1 : 0));
        // Written as an int to match readInt in the constructor.
        dest.writeInt(position);
        dest.writeString(phone);
    }

    @Override
    public int describeContents() {
        // Returns 0, which declares that the parceled data holds no special objects such as file
        // descriptors.
        return 0;
    }

    /**
     * Android finds this field by name to rebuild UserModel objects from a Parcel, so it must stay
     * public, static, final and named CREATOR.
     */
    public static final Creator<UserModel> CREATOR = new Creator<UserModel>() {
        @Override
        public UserModel createFromParcel(Parcel in) {
            return new UserModel(in);
        }

        @Override
        public UserModel[] newArray(int size) {
            return new UserModel[size];
        }
    };

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getUserID() {
        return userID;
    }

    /**
     * userID drives equals and hashCode. Change it only on models that are not currently held in a
     * HashSet or used as a HashMap key.
     */
    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getAbout_me() {
        return about_me;
    }

    public void setAbout_me(String about_me) {
        this.about_me = about_me;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getEducationLevel() {
        return educationLevel;
    }

    public void setEducationLevel(String educationLevel) {
        this.educationLevel = educationLevel;
    }

    public String getInstitute() {
        return institute;
    }

    public void setInstitute(String institute) {
        this.institute = institute;
    }

    public String getJob_title() {
        return job_title;
    }

    public void setJob_title(String job_title) {
        this.job_title = job_title;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getLives_in() {
        return lives_in;
    }

    public void setLives_in(String lives_in) {
        this.lives_in = lives_in;
    }

    public String getDrinking() {
        return drinking;
    }

    public void setDrinking(String drinking) {
        this.drinking = drinking;
    }

    public String getSmoking() {
        return smoking;
    }

    public void setSmoking(String smoking) {
        this.smoking = smoking;
    }

    public String getPets() {
        return pets;
    }

    public void setPets(String pets) {
        this.pets = pets;
    }

    public String getKids() {
        return kids;
    }

    public void setKids(String kids) {
        this.kids = kids;
    }

    public String getKids_status() {
        return kids_status;
    }

    public void setKids_status(String kids_status) {
        this.kids_status = kids_status;
    }

    public String getPolitics() {
        return politics;
    }

    public void setPolitics(String politics) {
        this.politics = politics;
    }

    public String getExercise() {
        return exercise;
    }

    public void setExercise(String exercise) {
        this.exercise = exercise;
    }

    public String getReligion() {
        return religion;
    }

    public void setReligion(String religion) {
        this.religion = religion;
    }

    public String getZodiacSign() {
        return zodiacSign;
    }

    public void setZodiacSign(String zodiacSign) {
        this.zodiacSign = zodiacSign;
    }

    public String getEthnicity() {
        return ethnicity;
    }

    public void setEthnicity(String ethnicity) {
        this.ethnicity = ethnicity;
    }

    public String getRelationship_status() {
        return relationship_status;
    }

    public void setRelationship_status(String relationship_status) {
        this.relationship_status = relationship_status;
    }

    public String getLookingFor() {
        return lookingFor;
    }

    public void setLookingFor(String lookingFor) {
        this.lookingFor = lookingFor;
    }

    /**
     * Returns the held list itself, not a copy, so adding to it changes this model and every other
     * holder of the same list.
     */
    public ArrayList<String> getSexualOrientation() {
        return sexualOrientation;
    }

    public void setSexualOrientation(ArrayList<String> sexualOrientation) {
        this.sexualOrientation = sexualOrientation;
    }

    public ArrayList<SelectedCountry> getCountry_grew_up_in() {
        return country_grew_up_in;
    }

    public void setCountry_grew_up_in(ArrayList<SelectedCountry> country_grew_up_in) {
        this.country_grew_up_in = country_grew_up_in;
    }

    public ArrayList<UserImage> getImages() {
        return images;
    }

    public void setImages(ArrayList<UserImage> images) {
        this.images = images;
    }

    public ArrayList<String> getInstaImages() {
        return instaImages;
    }

    public void setInstaImages(ArrayList<String> instaImages) {
        this.instaImages = instaImages;
    }

    public ArrayList<MyOpinions> getOpinions() {
        return opinions;
    }

    public void setOpinions(ArrayList<MyOpinions> opinions) {
        this.opinions = opinions;
    }

    public UserImage getManual_verify() {
        return manual_verify;
    }

    public void setManual_verify(UserImage manual_verify) {
        this.manual_verify = manual_verify;
    }

    public HazyImage getHazy_image() {
        return hazy_image;
    }

    public void setHazy_image(HazyImage hazy_image) {
        this.hazy_image = hazy_image;
    }

    /**
     * hazypicture is a plain string kept separately from hazy_image, and setting one leaves the
     * other unchanged.
     */
    public String getHazypicture() {
        return hazypicture;
    }

    public void setHazypicture(String hazypicture) {
        this.hazypicture = hazypicture;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    /**
     * current_location is a separate Location from location, and each is set and parceled on its
     * own.
     */
    public Location getCurrent_location() {
        return current_location;
    }

    public void setCurrent_location(Location current_location) {
        this.current_location = current_location;
    }

    public String getDistance_away() {
        return distance_away;
    }

    public void setDistance_away(String distance_away) {
        this.distance_away = distance_away;
    }

    public String getMatchPercentage() {
        return matchPercentage;
    }

    public void setMatchPercentage(String matchPercentage) {
        this.matchPercentage = matchPercentage;
    }

    public CompatibilityMessage getCompatibilityMessage() {
        return compatibilityMessage;
    }

    public void setCompatibilityMessage(CompatibilityMessage compatibilityMessage) {
        this.compatibilityMessage = compatibilityMessage;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public boolean getAccuracy_updated() {
        return accuracy_updated;
    }

    public void setAccuracy_updated(boolean accuracy_updated) {
        this.accuracy_updated = accuracy_updated;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPopup_message() {
        return popup_message;
    }

    public void setPopup_message(String popup_message) {
        this.popup_message = popup_message;
    }

    /**
     * Returns the held Date, which is mutable, so calling setTime on the result changes this
     * model's createdAt.
     */
    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public boolean getMymatches() {
        return mymatches;
    }

    public void setMymatches(boolean mymatches) {
        this.mymatches = mymatches;
    }

    public boolean getRightswipe() {
        return rightswipe;
    }

    public void setRightswipe(boolean rightswipe) {
        this.rightswipe = rightswipe;
    }

    public boolean getRevealto() {
        return revealto;
    }

    public void setRevealto(boolean revealto) {
        this.revealto = revealto;
    }

    public boolean getRequestsent() {
        return requestsent;
    }

    public void setRequestsent(boolean requestsent) {
        this.requestsent = requestsent;
    }

    public boolean getRequestsentanony() {
        return requestsentanony;
    }

    public void setRequestsentanony(boolean requestsentanony) {
        this.requestsentanony = requestsentanony;
    }

    public boolean getRequestreceived() {
        return requestreceived;
    }

    public void setRequestreceived(boolean requestreceived) {
        this.requestreceived = requestreceived;
    }

    public boolean getRequestreceivedanony() {
        return requestreceivedanony;
    }

    public void setRequestreceivedanony(boolean requestreceivedanony) {
        this.requestreceivedanony = requestreceivedanony;
    }

    public boolean getRequestreceivedreject() {
        return requestreceivedreject;
    }

    public void setRequestreceivedreject(boolean requestreceivedreject) {
        this.requestreceivedreject = requestreceivedreject;
    }

    public String getRequestreceivedId() {
        return requestreceivedId;
    }

    public void setRequestreceivedId(String requestreceivedId) {
        this.requestreceivedId = requestreceivedId;
    }

    public String getRequestreceivedanonyId() {
        return requestreceivedanonyId;
    }

    public void setRequestreceivedanonyId(String requestreceivedanonyId) {
        this.requestreceivedanonyId = requestreceivedanonyId;
    }

    public boolean getKismet_visibility_restricted() {
        return kismet_visibility_restricted;
    }

    public void setKismet_visibility_restricted(boolean kismet_visibility_restricted) {
        this.kismet_visibility_restricted = kismet_visibility_restricted;
    }

    public boolean getHazy_status_restricted() {
        return hazy_status_restricted;
    }

    public void setHazy_status_restricted(boolean hazy_status_restricted) {
        this.hazy_status_restricted = hazy_status_restricted;
    }

    public UserImage getSelfieImage() {
        return selfieImage;
    }

    public void setSelfieImage(UserImage selfieImage) {
        this.selfieImage = selfieImage;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public boolean getLeftswipe() {
        return leftswipe;
    }

    public void setLeftswipe(boolean leftswipe) {
        this.leftswipe = leftswipe;
    }

    public String getShow_time() {
        return show_time;
    }

    public void setShow_time(String show_time) {
        this.show_time = show_time;
    }

    public boolean getCrush_sent() {
        return crush_sent;
    }

    public void setCrush_sent(boolean crush_sent) {
        this.crush_sent = crush_sent;
    }

    public boolean getShow_text() {
        return show_text;
    }

    public void setShow_text(boolean show_text) {
        this.show_text = show_text;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean getRightFrom() {
        return rightFrom;
    }

    public void setRightFrom(boolean rightFrom) {
        this.rightFrom = rightFrom;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserModel)) return false;
        // Only userID is compared. Two models with the same userID are equal even when every other
        // field differs, and two models whose userID is null are equal to each other, because
        // Objects.equals treats two nulls as equal.
        return Objects.equals(userID, ((UserModel) o).userID);
    }

    @Override
    public int hashCode() {
        // Hashes userID alone to stay consistent with equals, and a null userID hashes to 0. If
        // userID changes while the model is stored in a hash-based collection, the model stays
        // filed under its old hash and lookups miss it.
        return Objects.hashCode(userID);
    }
}
