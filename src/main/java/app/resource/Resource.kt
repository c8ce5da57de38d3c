package app.resource

import app.source.DataSource

/**
 * A class that contains data and status about loading this data.
 */
public class Resource(
	/**
	 * Durum değişkeni.
	 *
	 * @see LoadStatus
	 */
	override val status: LoadStatus,
	/**
	 * İlişkili veriyi barındıran değişken.
	 */
	public val resource: Any?,
	/**
	 * İlk istek olup olmadığını belirten değişken.
	 */
	public val isFirstResource: Boolean,
	/**
	 * Kaynağı belirten değişken.
	 */
	public val dataSource: DataSource
) : ResourceBase() {
	/**
	 * Only SUCCEEDED, RUNNING and FAILED are accepted; any other status throws at construction, so
	 * every Resource holds one of these three.
	 */
	init {
		when (status) {
			LoadStatus.SUCCEEDED, LoadStatus.RUNNING, LoadStatus.FAILED -> {}
			else -> throw IllegalArgumentException("Failed requirement.")
		}

	}

	/**
	 * Equal only to another Resource with the same status, resource, isFirstResource and
	 * dataSource; resource is compared with its own equals.
	 */
	public override fun equals(other: Any?): Boolean {
		if (this === other) return true

		if (other !is Resource) return false
		val otherResource: Resource = other

		if (status != otherResource.status) {
			return false
		}

		if (resource != otherResource.resource) {
			return false
		}

		if (isFirstResource != otherResource.isFirstResource) {
			return false
		}

		if (dataSource != otherResource.dataSource) {
			return false
		}

		return true
	}

	/**
	 * Keeps the hash consistent with equals over the same four fields; a null resource adds 0, and
	 * the boolean adds 1 or 0.
	 */
	public override fun hashCode(): Int {
		var result: Int = 0

		result = 31 * result + status.hashCode()

		result = 31 * result + (if (resource != null) resource.hashCode() else 0)

		val isFirstResource = isFirstResource
		result = 31 * result + (if (isFirstResource) 1 else 0) // Hash code for boolean.

		result = 31 * result + dataSource.hashCode()

		return result
	}

	public override fun toString(): String {
		return "Resource(status=" + status + ", " +
				"resource=" + resource + ", " +
				"isFirstResource=" + isFirstResource + ", " +
				"dataSource=" + dataSource + ")"
	}
}
