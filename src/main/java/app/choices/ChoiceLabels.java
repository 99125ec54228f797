/*
 * Holds fixed lookup tables from integer codes to Japanese display labels, each built once at
 * class initialization with Kotlin's mapOf over Pair entries, which keeps entries in the order
 * listed. Field initializers and static blocks run top to bottom. Each plain table and its filter
 * counterpart use shifted codes: filter key 0 means "not specified" and every real choice moves up
 * by one. So male is 0 in genderLabels but 1 in genderFilterLabels. A code with no entry returns
 * null from get; for example, 2 in photoFilterLabels, whose keys are 0, 1 and 4.
 */
package app.choices;

import java.util.Map;

import kotlin.Pair;

import kotlin.collections.MapsKt;


/**
 * 選択肢ラベル一式。
 */
public final class ChoiceLabels {

  /**
   * Empty nested type with no fields or methods, so each instance carries no state and can be told
   * apart from another only by identity.
   */
  public static final class Placeholder {}

  /**
   * Single shared instance, created when the class is first initialized. It is built before any of
   * the label maps below, since static initialization follows source order.
   */
  public static final Placeholder placeholder = new Placeholder();

  /**
   * 性別ラベル。
   */
  public static final Map<Integer, String> genderLabels = MapsKt.mapOf(
          new Pair<>(0, "男性"),
          new Pair<>(1, "女性")
  );

  /**
   * 検索フィルタで使う性別ラベル。0は未指定を表す。
   */
  public static final Map<Integer, String> genderFilterLabels = MapsKt.mapOf(
          new Pair<>(0, "指定しない"),
          new Pair<>(1, "男性"),
          new Pair<>(2, "女性")
  );

  /**
   * 写真の有無に絡んだフィルタ。
   */
  public static final Map<Integer, String> photoFilterLabels = MapsKt.mapOf(
          new Pair<>(0, "指定しない"),
          new Pair<>(1, "画像あり"),
          new Pair<>(4, "画像なし")
  );

  /**
   * 都道府県ラベル。
   */
  public static final Map<Integer, String> prefectureLabels = MapsKt.mapOf(
          new Pair<>(0, "都道府県"),
          new Pair<>(1, "北海道"),
          new Pair<>(2, "青森県"),
          new Pair<>(3, "岩手県"),
          new Pair<>(4, "宮城県"),
          new Pair<>(5, "秋田県"),
          new Pair<>(6, "山形県"),
          new Pair<>(7, "福島県"),
          new Pair<>(8, "茨城県"),
          new Pair<>(9, "栃木県"),
          new Pair<>(10, "群馬県"),
          new Pair<>(11, "埼玉県"),
          new Pair<>(12, "千葉県"),
          new Pair<>(13, "東京都"),
          new Pair<>(14, "神奈川県"),
          new Pair<>(15, "新潟県"),
          new Pair<>(16, "富山県"),
          new Pair<>(17, "石川県"),
          new Pair<>(18, "福井県"),
          new Pair<>(19, "山梨県"),
          new Pair<>(20, "長野県"),
          new Pair<>(21, "岐阜県"),
          new Pair<>(22, "静岡県"),
          new Pair<>(23, "愛知県"),
          new Pair<>(24, "三重県"),
          new Pair<>(25, "滋賀県"),
          new Pair<>(26, "京都府"),
          new Pair<>(27, "大阪府"),
          new Pair<>(28, "兵庫県"),
          new Pair<>(29, "奈良県"),
          new Pair<>(30, "和歌山県"),
          new Pair<>(31, "鳥取県"),
          new Pair<>(32, "島根県"),
          new Pair<>(33, "岡山県"),
          new Pair<>(34, "広島県"),
          new Pair<>(35, "山口県"),
          new Pair<>(36, "徳島県"),
          new Pair<>(37, "香川県"),
          new Pair<>(38, "愛媛県"),
          new Pair<>(39, "高知県"),
          new Pair<>(40, "福岡県"),
          new Pair<>(41, "佐賀県"),
          new Pair<>(42, "長崎県"),
          new Pair<>(43, "熊本県"),
          new Pair<>(44, "大分県"),
          new Pair<>(45, "宮崎県"),
          new Pair<>(46, "鹿児島県"),
          new Pair<>(47, "沖縄県"),
          new Pair<>(48, "海外")
  );

  static {
    // フィルタ用の都道府県ラベル（0=未指定）を作るが、戻り値は保持しない
    MapsKt.mapOf(
            new Pair<>(0, "指定しない"),
            new Pair<>(1, "北海道"),
            new Pair<>(2, "青森県"),
            new Pair<>(3, "岩手県"),
            new Pair<>(4, "宮城県"),
            new Pair<>(5, "秋田県"),
            new Pair<>(6, "山形県"),
            new Pair<>(7, "福島県"),
            new Pair<>(8, "茨城県"),
            new Pair<>(9, "栃木県"),
            new Pair<>(10, "群馬県"),
            new Pair<>(11, "埼玉県"),
            new Pair<>(12, "千葉県"),
            new Pair<>(13, "東京都"),
            new Pair<>(14, "神奈川県"),
            new Pair<>(15, "新潟県"),
            new Pair<>(16, "富山県"),
            new Pair<>(17, "石川県"),
            new Pair<>(18, "福井県"),
            new Pair<>(19, "山梨県"),
            new Pair<>(20, "長野県"),
            new Pair<>(21, "岐阜県"),
            new Pair<>(22, "静岡県"),
            new Pair<>(23, "愛知県"),
            new Pair<>(24, "三重県"),
            new Pair<>(25, "滋賀県"),
            new Pair<>(26, "京都府"),
            new Pair<>(27, "大阪府"),
            new Pair<>(28, "兵庫県"),
            new Pair<>(29, "奈良県"),
            new Pair<>(30, "和歌山県"),
            new Pair<>(31, "鳥取県"),
            new Pair<>(32, "島根県"),
            new Pair<>(33, "岡山県"),
            new Pair<>(34, "広島県"),
            new Pair<>(35, "山口県"),
            new Pair<>(36, "徳島県"),
            new Pair<>(37, "香川県"),
            new Pair<>(38, "愛媛県"),
            new Pair<>(39, "高知県"),
            new Pair<>(40, "福岡県"),
            new Pair<>(41, "佐賀県"),
            new Pair<>(42, "長崎県"),
            new Pair<>(43, "熊本県"),
            new Pair<>(44, "大分県"),
            new Pair<>(45, "宮崎県"),
            new Pair<>(46, "鹿児島県"),
            new Pair<>(47, "沖縄県")
    );
  }

  /**
   * SearchPurposeラベル。
   */
  public static final Map<Integer, String> searchPurposeLabels = MapsKt.mapOf(
          new Pair<>(0, "友達探し"),
          new Pair<>(1, "恋人探し"),
          new Pair<>(2, "暇つぶし"),
          new Pair<>(3, "秘密")
  );

  /**
   * フィルタ用SearchPurposeラベル（0は未設定）
   */
  public static final Map<Integer, String> searchPurposeFilterLabels = MapsKt.mapOf(
          new Pair<>(0, "未設定"),
          new Pair<>(1, "友達探し"),
          new Pair<>(2, "恋人探し"),
          new Pair<>(3, "暇つぶし"),
          new Pair<>(4, "秘密")
  );

  /**
   * 子供の有無ラベル
   */
  public static final Map<Integer, String> hasChildrenLabels = MapsKt.mapOf(
          new Pair<>(0, "いる"),
          new Pair<>(1, "いない")
  );

  /**
   * フィルタ用の子供の有無ラベル
   */
  public static final Map<Integer, String> hasChildrenFilterLabels = MapsKt.mapOf(
          new Pair<>(0, "未設定"),
          new Pair<>(1, "いる"),
          new Pair<>(2, "いない")
  );

  /**
   * 評価ラベル。
   */
  public static final Map<Integer, String> ratingLabels = MapsKt.mapOf(
          new Pair<>(0, "★★★★"),
          new Pair<>(1, "★★★☆"),
          new Pair<>(2, "★★☆☆"),
          new Pair<>(3, "★☆☆☆")
  );

  /**
   * 評価フィルタ用
   */
  public static final Map<Integer, String> ratingFilterLabels = MapsKt.mapOf(
          new Pair<>(0, "未設定"),
          new Pair<>(1, "★★★★"),
          new Pair<>(2, "★★★☆"),
          new Pair<>(3, "★★☆☆"),
          new Pair<>(4, "★☆☆☆")
  );

  static {
    // 戻り値は保持しない
    MapsKt.mapOf(new Pair<>(0, ""));
    // Static blocks and field initializers run in source order, so this block executes after
    // ratingFilterLabels is assigned and before distanceLabels. Reordering members changes when
    // each map is built but not what any map holds.
    MapsKt.mapOf(new Pair<>(0, "指定しない"));
  }

  /**
   * 距離フィルタラベル。
   */
  public static final Map<Integer, String> distanceLabels = MapsKt.mapOf(
          new Pair<>(0, "指定しない"),
          new Pair<>(1, "〜5km"),
          new Pair<>(2, "〜10km"),
          new Pair<>(3, "〜30km")
  );

  /**
   * 並び順。
   */
  public static final Map<Integer, String> sortOrderLabels = MapsKt.mapOf(
          new Pair<>(0, "距離が近い順"),
          new Pair<>(1, "最新ログイン順"),
          new Pair<>(2, "登録日順")
  );

  static {
    // 写真の取得元と、メディアの種類のラベル。戻り値は保持しない
    MapsKt.mapOf(
            new Pair<>(0, "写真をギャラリーから選択"),
            new Pair<>(1, "写真を撮る")
    );
    // Keys in every table here are boxed Integer values, so lookups must pass an int or an
    // Integer. For example, get(0L) passes a Long, which never equals an Integer key, and returns
    // null even though key 0 exists.
    MapsKt.mapOf(
            new Pair<>(0, "画像を選択"),
            new Pair<>(1, "動画を選択")
    );
  }
}
