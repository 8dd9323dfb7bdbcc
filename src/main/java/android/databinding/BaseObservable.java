/*
 * Lazily creates a PropertyChangeRegistry when the first callback is added, then forwards removals
 * and change notices to it with this object as the sender. Each method checks the registry under
 * this object's lock, so removing or notifying before any add does nothing.
 */
package android.databinding;

/**
 * BaseObservable implements Observable interface and
 * will automatically handle the listener registry.
 *
 * 管理该类添加相应的onPropertyChangedCallback回调
 */
public class BaseObservable implements Observable {
    /**
     * Null until the first add and never set back to null; transient, so Java serialization skips
     * it and a deserialized instance holds null.
     */
    private transient PropertyChangeRegistry mCallbacks;
    //增加属性变更的监听, 会使用 PropertyChangeRegistry 来保存对象
    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (mCallbacks == null) {
                mCallbacks = new PropertyChangeRegistry();
            }
        }
        mCallbacks.add(callback);
    }
    //移除属性的监听
    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (mCallbacks == null) {
                return;
            }
        }
        mCallbacks.remove(callback);
    }

    //表示类中所有字段发生了改变
    public void notifyChange() {
        synchronized (this) {
            if (mCallbacks == null) {
                return;
            }
        }
        // Field id 0 stands for every property, which is why DataBinderMapper maps BR id 0 to
        // "_all".
        mCallbacks.notifyCallbacks(this, 0, null);
    }
    //通过传入对应BR的id, 可以对指定的字段属性进行数据重新绑定, 也就表明了字段属性的改变也需要自行调用.
    public void notifyPropertyChanged(int fieldId) {
        synchronized (this) {
            if (mCallbacks == null) {
                return;
            }
        }
        mCallbacks.notifyCallbacks(this, fieldId, null);
    }
}
