/*
 * Fills MyPageFragment's profile screen from observed LiveData values, with one Observer class
 * serving two streams chosen by the kind passed to the constructor. Kind 0 takes a LoginUser: it
 * stores the user on the fragment, loads the avatar or a fallback drawable, and fills the name and
 * a place-plus-age subtitle. Any other kind takes a URL string and either loads it into the
 * fragment's WebView or hides that view. Both paths read the fragment's binding, which must
 * already be set, or an uninitialized-property exception is thrown.
 */
package app.profile;

import android.view.View;
import android.webkit.URLUtil;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.binding.WebLinksBinding;
import app.choices.ChoiceLabels;
import app.model.LoginUser;
import kotlin.jvm.internal.Intrinsics;
import net.mivalix.R;
import app.util.StringUtils;
import kotlin.text.StringsKt;

public final class ProfileObserver implements Observer {

    /**
     * Selects the branch in onChanged: 0 for the login-user stream, any other value for the URL
     * stream; obj is cast to LoginUser or String accordingly, so the value type of the observed
     * LiveData must match the kind given here.
     */
    public final int kind;
    public final MyPageFragment owner;

    public ProfileObserver(MyPageFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                MyPageFragment myPageFragment = this.owner;
                LoginUser loginUser = (LoginUser) obj;
                MyPageFragment.Companion companion = MyPageFragment.Companion;
                Intrinsics.checkNotNullParameter(myPageFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(loginUser, "it");
                myPageFragment.adapter = loginUser;
                // A blank imageUrl falls back to a bundled drawable chosen by sexCd: 1 gives
                // no_image_f, and every other value, 0 included, gives no_image_m.
                if (!StringUtils.isBlank(loginUser.imageUrl)) {
                    RequestBuilder request = Glide.with(myPageFragment.requireContext()).load(loginUser.imageUrl).circleCrop();
                    WebLinksBinding webLinksBinding = myPageFragment.binding;
                    if (webLinksBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    request.into(webLinksBinding.arrowImage);
                } else if (loginUser.sexCd == 1) {
                    WebLinksBinding webLinksBinding2 = myPageFragment.binding;
                    if (webLinksBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    webLinksBinding2.arrowImage.setImageResource(R.drawable.no_image_f);
                } else {
                    WebLinksBinding webLinksBinding3 = myPageFragment.binding;
                    if (webLinksBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    webLinksBinding3.arrowImage.setImageResource(R.drawable.no_image_m);
                }
                WebLinksBinding webLinksBinding4 = myPageFragment.binding;
                if (webLinksBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                webLinksBinding4.titleText.setText(loginUser.nickname);
                // The address is split on single spaces, and only when it has exactly three parts
                // whose middle one is a value in prefectureLabels is that middle part shown alone;
                // "A B C" with B known shows B, while two or four parts, or an unknown middle,
                // show the whole address.
                List parts = StringsKt.split(loginUser.address, new String[]{" "}, false, 0);
                String str;
                if (parts.size() == 3) {
                    ChoiceLabels.Placeholder choiceCompanion = ChoiceLabels.placeholder;
                    if (ChoiceLabels.prefectureLabels.containsValue(parts.get(1))) {
                        str = (String) parts.get(1);
                    } else {
                        str = loginUser.address;
                    }
                } else {
                    str = loginUser.address;
                }
                String birthday = loginUser.birthday;
                Intrinsics.checkNotNullParameter(birthday, "birthday");
                long age;
                // A blank birthday or the all-zero placeholder gives age 0 instead of reaching
                // parseLong.
                if (StringUtils.isBlank(birthday) || Intrinsics.areEqual(birthday, "0000-00-00")) {
                    age = 0;
                } else {
                    String today = new SimpleDateFormat("yyyyMMdd", Locale.JAPAN).format(new Date());
                    Intrinsics.checkNotNullExpressionValue(today, "simpleDateFormat.format(Date())");
                    // Both dates become yyyyMMdd integers, so dividing their difference by 10000
                    // gives whole years: month and day sit below the 10000 place, and when today's
                    // MMdd is smaller than the birthday's, as 0315 against 0401, the negative
                    // remainder takes one off the year difference. A birthday with any separator
                    // other than '-' makes parseLong throw.
                    age = (Long.parseLong(today) - Long.parseLong(StringUtils.replace(birthday, "-", ""))) / 10000;
                }
                String ageText = myPageFragment.getString(R.string.text_age_value, (int) age);
                WebLinksBinding webLinksBinding5 = myPageFragment.binding;
                if (webLinksBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Place and age are joined by an ideographic space (U+3000), not an ASCII space.
                webLinksBinding5.subtitleText.setText(str + "\u3000" + ageText);
                return;
            default:
                MyPageFragment myPageFragment2 = this.owner;
                String url = (String) obj;
                MyPageFragment.Companion companion2 = MyPageFragment.Companion;
                Intrinsics.checkNotNullParameter(myPageFragment2, "this$0");
                Intrinsics.checkNotNullExpressionValue(url, "it");
                // Only a non-blank string that URLUtil accepts as a URL is loaded; anything else,
                // an empty string included, hides the WebView with GONE so it takes no layout
                // space.
                if (!StringUtils.isBlank(url) && URLUtil.isValidUrl(url)) {
                    WebLinksBinding webLinksBinding6 = myPageFragment2.binding;
                    if (webLinksBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    webLinksBinding6.webView.loadUrl(url);
                    WebLinksBinding webLinksBinding7 = myPageFragment2.binding;
                    if (webLinksBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    android.webkit.WebView webView = webLinksBinding7.webView;
                    webView.setVisibility(View.VISIBLE);
                    return;
                }
                WebLinksBinding webLinksBinding8 = myPageFragment2.binding;
                if (webLinksBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                webLinksBinding8.webView.setVisibility(View.GONE);
                return;
        }
    }
}
