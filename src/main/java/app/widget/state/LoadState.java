/*
 * A closed set of list-loading states. Idle and Failure carry no data and expose shared instances,
 * while Finished records whether the source has run out of data. The marker constructor lets the
 * nested classes call super(null). The constructors are public, so compare these states by type
 * rather than by identity.
 */
package app.widget.state;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 加载状态。
 */
public abstract class LoadState {
	public LoadState() { }

	public LoadState(DefaultConstructorMarker marker) {
		this();
	}

	/**
 * 空闲状态。
 */
public static final class Idle extends LoadState {
		/** 单例对象 */
		public static final Idle instance = new Idle();
		public Idle() {
			super(null);
		}
	}

	/** 已经结束
	 * @property noMoreData (boolean) 是否没有更多数据
	 * */
	public static final class Finished extends LoadState {
		public final boolean noMoreData;
		/**
	 * 创建结束状态
	 * @param noMoreData (boolean) 是否没有更多数据
	 */
	public Finished(boolean noMoreData) {
			super(null);
			this.noMoreData = noMoreData;
		}

		/**
 * 获取是否没有更多数据。
 * @return (boolean) 返回一个布尔值
 */
public final boolean getNoMoreData() {
			return this.noMoreData;
		}
		
		/**
 * 获取描述字符串
 * @return (String) 返回一个字符串
 */
@Override
public String toString() {
			return "is noMoreData = " + this.noMoreData;
		}
	}

	/**
 * 失败对象。
 */
public static final class Failure extends LoadState {
		/** 单例对象 */
		public static final Failure instance = new Failure();
		public Failure() {
			super(null);
		}
	}
}
