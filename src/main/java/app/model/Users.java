package app.model;

import androidx.annotation.NonNull;
import g1.x_2;
import java.util.List;

/**
 * Equality and hash follow the held list. A null list makes hashCode throw.
 */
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
        return x_2.a(users, users1.users);
    }

    @Override
    public int hashCode() {
        return users.hashCode();
    }
}
