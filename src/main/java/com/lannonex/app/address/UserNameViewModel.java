/*
 * Holds a UserProfile and splits its names into first and last name properties when the user is
 * set. setUser goes through setFirstName and setLastName, so ids 69 and 81 fire before 104. The
 * Context kept at construction must be non-null for the case with no name.
 */
package com.lannonex.app.address;

import android.content.Context;

import com.lannonex.app.R;

import app.model2.UserProfile;

public class UserNameViewModel extends ViewModelBase {
    private String firstName;
    private String lastName;
    private UserProfile user;
    private Context context;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public UserProfile getUser() {
        return user;
    }

    public UserNameViewModel(Context context) {
        this.context = context;
    }

    public UserNameViewModel setFirstName(String firstName) {
        this.firstName = firstName;
        notifyPropertyChanged(69);
        return this;
    }

    public UserNameViewModel setLastName(String lastName) {
        this.lastName = lastName;
        notifyPropertyChanged(81);
        return this;
    }

    public UserNameViewModel setUser(UserProfile user) {
        this.user = user;
        // A null user throws here. A name counts as absent when it is null or empty, and the four
        // branches cover every mix of present and absent: an absent part becomes "", so a first
        // name with a null last name gives that first name and "".
        if (user.getFirstName() != null && user.getLastName() != null &&
                !user.getFirstName().equals("") && !user.getLastName().equals("")) {
            setFirstName(user.getFirstName());
            setLastName(user.getLastName());
        } else if (user.getFirstName() != null && !user.getFirstName().equals("") &&
                (user.getLastName() == null || user.getLastName().equals(""))) {
            setFirstName(user.getFirstName());
            setLastName("");
        } else if ((user.getFirstName() == null || user.getFirstName().equals("")) &&
                user.getLastName() != null && !user.getLastName().equals("")) {
            setFirstName("");
            setLastName(user.getLastName());
        } else if ((user.getFirstName() == null || user.getFirstName().equals("")) &&
                   (user.getLastName() == null || user.getLastName().equals(""))) {
            // With neither name present, the without_name string resource becomes the first name.
            setFirstName(context.getString(R.string.without_name));
            setLastName("");
        }
        notifyPropertyChanged(104);

        return this;
    }

}
