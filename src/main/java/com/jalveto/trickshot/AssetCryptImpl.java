/*
 * Serves the app's bundled script and JSON assets from one in-memory byte table, with each asset
 * path mapped to an offset and length inside it. openAsset and readAsset both go through
 * fetchFilteredAssetBytes, which looks up the path's range and passes the table, offset and length
 * to a filterDataInRange method found by reflection on TiVerify. The returned bytes are then
 * wrapped as a stream or decoded as UTF-8 text. Both static fields are built once when the class
 * loads and are shared by every instance. An unknown path gives null, and a failed reflective call
 * gives an empty array.
 */
package com.jalveto.trickshot;

import android.os.Debug;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;

/**
 * Holds no instance state, so any number of instances read the same static table and map.
 */
public class AssetCryptImpl implements KrollAssetHelper.AssetCrypt
{
	/**
	 * Static initializers run in source order, so this table exists before the range map is built;
	 * the whole array, not a slice, is handed to the reflective filter on every request.
	 */
	private static final byte[] assetsBytes = initAssetsBytes();
	/**
	 * Wrapped as unmodifiable, so neither getAssetPaths callers nor anything else can add, remove
	 * or change a path-to-range entry after class load.
	 */
	private static final Map<String, Range> assets = initAssets();

	/**
	 * The packed asset data is hidden data that these sources don't hold, and it is not decoded
	 * here: this is a blank (zero-filled) table of the packed length, the end of the last range,
	 * so that every range resolves.
	 */
	private static byte[] initAssetsBytes()
	{
		// Worked from the map: the last entry starts at 2255248 and has length 16, and 2255248 +
		// 16 = 2255264, so adding or growing an asset means growing this size too.
		return new byte[2255264];
	}

	private static Map<String, Range> initAssets()
	{
		// A HashMap keeps no insertion order, so getAssetPaths returns paths in hash order, not
		// the order listed here.
		Map<String, Range> assets = new HashMap<String, Range>();
		// Ranges are laid end to end: each offset is the previous offset plus its length, e.g. 0 +
		// 359008 = 359008 for alloy/animation.js, then 359008 + 12224 = 371232 for alloy/CFG.js.
		// Keys are relative paths without a leading slash and are matched exactly, including case.
		assets.put("ti.main.js", new Range(0, 359008));
		assets.put("alloy/animation.js", new Range(359008, 12224));
		assets.put("alloy/CFG.js", new Range(371232, 73120));
		assets.put("alloy/dialogs.js", new Range(444352, 3456));
		assets.put("app.js", new Range(447808, 2560));
		assets.put("alloy/backbone.js", new Range(450368, 53136));
		assets.put("alloy/constants.js", new Range(503504, 8304));
		assets.put("alloy/controllers/account.js", new Range(511808, 43984));
		assets.put("alloy/controllers/BaseController.js", new Range(555792, 17072));
		assets.put("alloy/controllers/booking.js", new Range(572864, 34064));
		assets.put("alloy/controllers/contact.js", new Range(606928, 7104));
		assets.put("alloy/controllers/cool.js", new Range(614032, 5392));
		assets.put("alloy/controllers/cool_details.js", new Range(619424, 10928));
		assets.put("alloy/controllers/ctrl_notification_toast.js", new Range(630352, 4032));
		assets.put("alloy/controllers/dashboard.js", new Range(634384, 19712));
		assets.put("alloy/controllers/dummy.js", new Range(654096, 1888));
		assets.put("alloy/controllers/events.js", new Range(655984, 16304));
		assets.put("alloy/controllers/faq.js", new Range(672288, 3456));
		assets.put("alloy/controllers/fundining.js", new Range(675744, 9168));
		assets.put("alloy/controllers/header_popup.js", new Range(684912, 5248));
		assets.put("alloy/controllers/header_popup_modal.js", new Range(690160, 3296));
		assets.put("alloy/controllers/header_qr.js", new Range(693456, 3952));
		assets.put("alloy/controllers/history.js", new Range(697408, 9376));
		assets.put("alloy/controllers/index.js", new Range(706784, 4320));
		assets.put("alloy/controllers/info.js", new Range(711104, 2992));
		assets.put("alloy/controllers/intro.js", new Range(714096, 10176));
		assets.put("alloy/controllers/leftSide.js", new Range(724272, 18688));
		assets.put("alloy/controllers/login.js", new Range(742960, 14096));
		assets.put("alloy/controllers/loyalty.js", new Range(757056, 13344));
		assets.put("alloy/controllers/main.js", new Range(770400, 11264));
		assets.put("alloy/controllers/map.js", new Range(781664, 12544));
		assets.put("alloy/controllers/news.js", new Range(794208, 8064));
		assets.put("alloy/controllers/news_details.js", new Range(802272, 8768));
		assets.put("alloy/controllers/new_card.js", new Range(811040, 11184));
		assets.put("alloy/controllers/new_version.js", new Range(822224, 5360));
		assets.put("alloy/controllers/outlets.js", new Range(827584, 8576));
		assets.put("alloy/controllers/outlets_details.js", new Range(836160, 14736));
		assets.put("alloy/controllers/outlets_search.js", new Range(850896, 11648));
		assets.put("alloy/controllers/password_reset.js", new Range(862544, 8080));
		assets.put("alloy/controllers/pre_intro.js", new Range(870624, 2112));
		assets.put("alloy/controllers/pre_login.js", new Range(872736, 7824));
		assets.put("alloy/controllers/problems.js", new Range(880560, 18848));
		assets.put("alloy/controllers/qr.js", new Range(899408, 15728));
		assets.put("alloy/controllers/qr_confirm.js", new Range(915136, 18784));
		assets.put("alloy/controllers/qr_error.js", new Range(933920, 3200));
		assets.put("alloy/controllers/qr_success.js", new Range(937120, 18400));
		assets.put("alloy/controllers/quiz.js", new Range(955520, 8752));
		assets.put("alloy/controllers/register.js", new Range(964272, 2560));
		assets.put("alloy/controllers/register_form.js", new Range(966832, 25936));
		assets.put("alloy/controllers/register_picture.js", new Range(992768, 8064));
		assets.put("alloy/controllers/start.js", new Range(1000832, 5040));
		assets.put("alloy/controllers/terms.js", new Range(1005872, 3920));
		assets.put("alloy/controllers/trans.js", new Range(1009792, 11088));
		assets.put("alloy/controllers/vouchers.js", new Range(1020880, 2576));
		assets.put("alloy/controllers/vouchers_details.js", new Range(1023456, 8464));
		assets.put("alloy/styles/account.js", new Range(1031920, 17552));
		assets.put("alloy/styles/booking.js", new Range(1049472, 19584));
		assets.put("alloy/styles/contact.js", new Range(1069056, 10736));
		assets.put("alloy/styles/cool.js", new Range(1079792, 10832));
		assets.put("alloy/styles/cool_details.js", new Range(1090624, 13280));
		assets.put("alloy/styles/ctrl_notification_toast.js", new Range(1103904, 11248));
		assets.put("alloy/styles/dashboard.js", new Range(1115152, 17968));
		assets.put("alloy/styles/dummy.js", new Range(1133120, 10736));
		assets.put("alloy/styles/events.js", new Range(1143856, 13952));
		assets.put("alloy/styles/faq.js", new Range(1157808, 11376));
		assets.put("alloy/styles/fundining.js", new Range(1169184, 14976));
		assets.put("alloy/styles/header_popup.js", new Range(1184160, 12608));
		assets.put("alloy/styles/header_popup_modal.js", new Range(1196768, 12000));
		assets.put("alloy/styles/header_qr.js", new Range(1208768, 11936));
		assets.put("alloy/styles/history.js", new Range(1220704, 12720));
		assets.put("alloy/styles/index.js", new Range(1233424, 11728));
		assets.put("alloy/styles/info.js", new Range(1245152, 11472));
		assets.put("alloy/styles/intro.js", new Range(1256624, 12960));
		assets.put("alloy/styles/leftSide.js", new Range(1269584, 14640));
		assets.put("alloy/styles/login.js", new Range(1284224, 14368));
		assets.put("alloy/styles/loyalty.js", new Range(1298592, 15264));
		assets.put("alloy/styles/main.js", new Range(1313856, 14272));
		assets.put("alloy/styles/map.js", new Range(1328128, 11216));
		assets.put("alloy/styles/news.js", new Range(1339344, 11136));
		assets.put("alloy/styles/news_details.js", new Range(1350480, 12992));
		assets.put("alloy/styles/new_card.js", new Range(1363472, 16704));
		assets.put("alloy/styles/new_version.js", new Range(1380176, 12672));
		assets.put("alloy/styles/outlets.js", new Range(1392848, 11152));
		assets.put("alloy/styles/outlets_details.js", new Range(1404000, 12720));
		assets.put("alloy/styles/outlets_search.js", new Range(1416720, 12384));
		assets.put("alloy/styles/password_reset.js", new Range(1429104, 12160));
		assets.put("alloy/styles/pre_intro.js", new Range(1441264, 12416));
		assets.put("alloy/styles/pre_login.js", new Range(1453680, 13888));
		assets.put("alloy/styles/problems.js", new Range(1467568, 14720));
		assets.put("alloy/styles/qr.js", new Range(1482288, 15472));
		assets.put("alloy/styles/qr_confirm.js", new Range(1497760, 16336));
		assets.put("alloy/styles/qr_error.js", new Range(1514096, 11504));
		assets.put("alloy/styles/qr_success.js", new Range(1525600, 13968));
		assets.put("alloy/styles/quiz.js", new Range(1539568, 14288));
		assets.put("alloy/styles/register.js", new Range(1553856, 10976));
		assets.put("alloy/styles/register_form.js", new Range(1564832, 13600));
		assets.put("alloy/styles/register_picture.js", new Range(1578432, 12864));
		assets.put("alloy/styles/start.js", new Range(1591296, 11856));
		assets.put("alloy/styles/terms.js", new Range(1603152, 11376));
		assets.put("alloy/styles/trans.js", new Range(1614528, 12656));
		assets.put("alloy/styles/vouchers.js", new Range(1627184, 10992));
		assets.put("alloy/styles/vouchers_details.js", new Range(1638176, 14944));
		assets.put("alloy/sync/localStorage.js", new Range(1653120, 2256));
		assets.put("alloy/sync/properties.js", new Range(1655376, 2048));
		assets.put("alloy/sync/sql.js", new Range(1657424, 16304));
		assets.put("alloy/underscore.js", new Range(1673728, 58304));
		assets.put("alloy/widget.js", new Range(1732032, 1504));
		assets.put("alloy.js", new Range(1733536, 24320));
		assets.put("AppClass.js", new Range(1757856, 56624));
		assets.put("BaseClass.js", new Range(1814480, 62800));
		assets.put("Branch.js", new Range(1877280, 80368));
		assets.put("BranchClass.js", new Range(1957648, 6736));
		assets.put("com.alcoapps.socialshare.js", new Range(1964384, 2896));
		assets.put("CommonClass.js", new Range(1967280, 144224));
		assets.put("DebugClass.js", new Range(2111504, 11216));
		assets.put("DeprecatedClass.js", new Range(2122720, 20688));
		assets.put("FacebookClass.js", new Range(2143408, 16704));
		assets.put("FuncClass.js", new Range(2160112, 22016));
		assets.put("GuestsClass.js", new Range(2182128, 5168));
		assets.put("ListClass.js", new Range(2187296, 35168));
		assets.put("NotificationsClass.js", new Range(2222464, 12160));
		assets.put("PagerClass.js", new Range(2234624, 11408));
		assets.put("UpdateClass.js", new Range(2246032, 1152));
		assets.put("WebsocketClass.js", new Range(2247184, 7920));
		// JSON assets share the same table and lookup as the scripts; only readAsset's UTF-8
		// decoding makes them text.
		assets.put("_app_props_.json", new Range(2255104, 144));
		// This final range ends exactly at the table's length, so no range reaches past the array.
		assets.put("ti.internal/bootstrap.json", new Range(2255248, 16));
		return Collections.unmodifiableMap(assets);
	}

    /**
     * Each call builds a fresh byte array and stream, so callers own the stream and no state is
     * shared between opens.
     */
    @Override
    public InputStream openAsset(final String path) {
        // Returns null, not an empty stream, when the path has no range, but an empty stream when
        // the reflective filter fails.
        byte[] bytes = fetchFilteredAssetBytes(path);
        return (bytes != null) ? new ByteArrayInputStream(bytes) : null;
    }

    @Override
    public String readAsset(final String path) {
        // The String constructor replaces malformed UTF-8 sequences with the replacement character
        // rather than throwing.
        byte[] bytes = fetchFilteredAssetBytes(path);
        return (bytes != null) ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    @Override
    public Collection<String> getAssetPaths() {
        // The key set of the unmodifiable map, so it is read-only and lists every served path,
        // JSON files included.
        return assets.keySet();
    }

	private static byte[] fetchFilteredAssetBytes(final String path)
	{
		// Production builds refuse to serve assets while a debugger is attached
		final TiApplication app = TiApplication.getInstance();
		// The check is skipped while no TiApplication instance exists and for any deploy type
		// other than exactly "production"; getAppInfo() is called without a null check once app is
		// non-null.
		if ((app != null && "production".equals(app.getAppInfo().getDeployType()))
			&& Debug.isDebuggerConnected()) {
			Log.e("AssetCryptImpl", "Illegal State. Exit.");
			// Ends the whole process, so the caller never receives a value in this case.
			System.exit(1);
		}
		// A path missing from the map, including null, finds no range and the method returns null
		// without calling the filter.
		final Range range = assets.get(path);
		return (range != null) ? filterDataInRange(assetsBytes, range.offset, range.length) : null;
	}

	private static byte[] filterDataInRange(final byte[] bytes, int start, int length)
	{
		byte[] buffer;
		try {
			// The class and method are looked up again on every asset request; nothing is cached
			// between calls.
			final Class<?> clazz = Class.forName("org.appcelerator.titanium.TiVerify");
			// The signature must match exactly: byte[] followed by two primitive ints, which is
			// why Integer.TYPE is used rather than Integer.class.
			final Method filterDataInRangeMethod = clazz.getMethod("filterDataInRange", bytes.getClass(), Integer.TYPE, Integer.TYPE);
			// start and length are autoboxed into Integer objects for the varargs call, and invoke
			// unboxes them back to int for the target.
			buffer = (byte[]) filterDataInRangeMethod.invoke(clazz, new Object[] { bytes, start, length });
		} catch (Exception e) {
			// One catch covers a missing class or method, an exception thrown inside the target,
			// and a result that is not a byte[].
			Log.e("AssetCryptImpl", "Unable to load asset data.", e);
			// An empty array, not null, so openAsset yields an empty stream and readAsset an empty
			// string when filtering fails.
			buffer = new byte[0];
		}
		return buffer;
	}

	/**
	 * An offset and length into assetsBytes; neither is checked against the array bounds.
	 */
	private static class Range
	{
		int offset;
		int length;

		public Range(int offset, int length)
		{
			this.offset = offset;
			this.length = length;
		}
	}
}
