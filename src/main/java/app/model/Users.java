/*
 * Wrapper with a final reference to a list of User objects; equality and hash come from the list
 * and its elements.
 */
package app.model;

import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class Users {

    public final List<User> users;

    public Users(List<User> users) {
        this.users = users;
    }

    @NonNull
    @Override
    public String toString() {
        return "Users(" +
                "users=" + users +
                ')';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Users)) {
            return false;
        }

        final Users users1 = (Users) o;
        return Intrinsics.areEqual(users, users1.users);
    }

    @Override
    public int hashCode() {
        // Throws if the list is null, while equals accepts two null lists through
        // Intrinsics.areEqual. Changing a mutable User inside the list changes this hash.
        return users.hashCode();
    }
}
