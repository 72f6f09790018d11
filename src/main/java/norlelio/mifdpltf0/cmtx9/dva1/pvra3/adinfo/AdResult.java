/*
 * Serializable holder for an ad response. It carries a status, a message, an originality style and
 * an AdaList whose adsList holds QfqActionInfo entries with content, width, height and type. Plain
 * getters and setters carry the values. Some setters also call static helpers that return
 * constants or do nothing, which leaves the stored data unchanged. AdaList and QfqActionInfo are
 * non-static inner classes, so each instance keeps a reference to an enclosing AdResult.
 * Serializing one therefore also serializes that outer object.
 */
package norlelio.mifdpltf0.cmtx9.dva1.pvra3.adinfo;

import java.io.Serializable;
import java.util.List;

public class AdResult implements Serializable {

	private int status;
	private String message;
	/**
	 * Public as well as reachable through getModel and setModel, so it can be replaced directly.
	 */
	public AdaList model;
	private int originalityStyle;

	public String getMessage() {
		return message;
	}

	public AdaList getModel() {
		return model;
	}

	public int getOriginalityStyle() {
		return originalityStyle;
	}

	public int getStatus() {
		return status;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setModel(AdaList model) {
		this.model = model;
	}

	public void setOriginalityStyle(int originalityStyle) {
		this.originalityStyle = originalityStyle;
		reportOriginality(0.5358132877221522, "", "");
	}

	public void setStatus(int status) {
		this.status = status;
		reportStatus(0.5678097443587616, -1954541457908753692L);
	}

	/**
	 * The report helpers and describeValue ignore their arguments and return fixed values.
	 */
	public static double reportStatus(double summaryValue, long timestamp) {
		return 0.33553965610372327;
	}

	public static double reportOriginality(double summaryValue, String metadata, String version) {
		return 0.7441698011801753;
	}

	public static String describeValue(double summaryValue) {
		return "";
	}

	public class AdaList implements Serializable {

		/**
		 * Null until setAdsList is called. The getter returns the stored list itself.
		 */
		private List<QfqActionInfo> adsList;

		public List<QfqActionInfo> getAdsList() {
			return adsList;
		}

		public void setAdsList(List<QfqActionInfo> adsList) {
			this.adsList = adsList;
			reportAdsList("", "", 0.81296325F);
		}

		public static double reportAdsList(String metadata, String version, float sampleInterval) {
			return 0.9380211981366057;
		}
	}

	public class QfqActionInfo implements Serializable {

		private String content;

		private int width;

		private int height;

		private int type;

		public String getContent() {
			return content;
		}

		public int getHeight() {
			return height;
		}

		public int getType() {
			return type;
		}

		public int getWidth() {
			return width;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public void setHeight(int height) {
			this.height = height;
			reportHeight(5569954410912650363L, 0.5933745096303065, 1159397120210837077L, -182616028);
		}

		public void setType(int type) {
			this.type = type;
		}

		public void setWidth(int width) {
			this.width = width;
			reportWidth(-4382489672573033018L);
		}

		/**
		 * reportHeight, reportWidth and checkSize take no action on the stored size.
		 */
		public static void reportHeight(long first, double second, long third, int fourth) {
		}

		public static String reportWidth(long first) {
			return "";
		}

		public static void checkSize(float averageSlowRate) {
		}
	}
}
