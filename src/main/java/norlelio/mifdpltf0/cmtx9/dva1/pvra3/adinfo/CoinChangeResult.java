/*
 * Response type for a coin change, carrying a QfqCoinChangeModel with a single coin count.
 */
package norlelio.mifdpltf0.cmtx9.dva1.pvra3.adinfo;

import ad.config.BaseResponse;

import java.io.Serializable;

import org.json.JSONObject;

public class CoinChangeResult extends BaseResponse {

	private QfqCoinChangeModel model;

	public QfqCoinChangeModel getModel() {
		return model;
	}

	/**
	 * Returns null for any input. It does not read res or fill model, so getModel stays null
	 * through this path.
	 */
	@Override
	public BaseResponse jsonObjToJavaBean(JSONObject res) {
		return null;
	}

	/**
	 * These static helpers ignore their arguments and return fixed values.
	 */
	public static int computeRatio(float countMap, float totalErrors) {
		return 14699549;
	}

	public static int resolveKey(long timstamp, boolean n, String response) {
		return -1197929099;
	}

	public static float lookupScale(String response, int warnDiffA) {
		return 0.52542716F;
	}

	public static String emptyText() {
		return "";
	}

	/**
	 * Non-static inner class, so it needs an enclosing CoinChangeResult to be created. checkCoin
	 * in setCoin has no effect on coin.
	 */
	public class QfqCoinChangeModel implements Serializable {

		private int coin;

		public int getCoin() {
			return coin;
		}

		public void setCoin(int coin) {
			this.coin = coin;
			checkCoin(-635053141, 1936938898, "", 0.78538597F);
		}

		public static String checkCoin(int reverseSponsorReduction, int actionReduction, String jsonBaseInfo, float preparedActionRangeMs) {
			return "";
		}
	}
}
