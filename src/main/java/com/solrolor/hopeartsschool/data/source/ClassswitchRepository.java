/*
 * Serves class-switch data (course records, switch eligibility, class students, adding and
 * cancelling a switch) to callers as single-result Observables. A lazily built process-wide
 * instance joins a local and a remote data source handed to the base repository. Every request
 * builds the same pipeline: the local source's stream runs first, the remote stream only if local
 * completes without an item, and the first item from either becomes the one result. Callers obtain
 * the repository through getInstance rather than the constructor, so every caller shares one pair
 * of sources.
 */
package com.solrolor.hopeartsschool.data.source;

import com.solrolor.hopeartsschool.data.model.params.AddSwitchParams;
import com.solrolor.hopeartsschool.data.model.params.CancelSwitchParams;
import com.solrolor.hopeartsschool.data.model.params.ClassStudentsParams;
import com.solrolor.hopeartsschool.data.model.params.CourseRecordParams;
import com.solrolor.hopeartsschool.data.model.params.IsCanSwitchParams;
import com.solrolor.hopeartsschool.data.model.response.AddSwitchResponse;
import com.solrolor.hopeartsschool.data.model.response.CancelSwitchResponse;
import com.solrolor.hopeartsschool.data.model.response.ClassStudentsResponse;
import com.solrolor.hopeartsschool.data.model.response.CourseRecordResponse;
import com.solrolor.hopeartsschool.data.model.response.IsCanSwitchResponse;
import com.solrolor.hopeartsschool.data.source.local.ClassswitchLocalDataSource;
import com.solrolor.hopeartsschool.data.source.remote.ClassswitchRemoteDataSource;
import com.solrolor.www.lib.data.source.BaseRepository;
import com.solrolor.www.lib.tools.rx.RxTransformerHelper;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * Each of the five public methods follows one shape, so a change to how results are picked (for
 * example, letting remote win) has to be made in all five.
 */
public class ClassswitchRepository extends BaseRepository<ClassswitchLocalDataSource, ClassswitchRemoteDataSource> implements
ClassswitchDataSource {
	/**
	 * Volatile is what makes the unlocked null check in getInstance sound: without it another
	 * thread could see a non-null reference to a half-built repository.
	 */
	public volatile static ClassswitchRepository instance = null;

	/**
	 * Double-checked locking means only the first callers pay for the lock, and once the field is
	 * set later calls return it without synchronizing.
	 */
	public static ClassswitchRepository getInstance() {
		if (instance == null) {
			synchronized (ClassswitchRepository.class) {
				// Checked again inside the lock because two threads can both pass the outer check;
				// the second one to enter must reuse the instance the first created instead of
				// building another.
				if (instance == null) {
					instance = new ClassswitchRepository(ClassswitchLocalDataSource.getInstance(), ClassswitchRemoteDataSource.getInstance());
				}
			}
		}
		return instance;
	}

	/**
	 * Protected rather than public so code outside the package and its subclasses goes through
	 * getInstance, while subclasses can still pass in their own sources.
	 */
	protected ClassswitchRepository(ClassswitchLocalDataSource localDataSource, ClassswitchRemoteDataSource remoteDataSource) {
		super(localDataSource, remoteDataSource);
	}

	/**
	 * Concat subscribes to the remote stream only after the local one completes, and firstOrError
	 * cancels as soon as one item arrives. So a local hit means no remote call, both sources
	 * ending empty yields a NoSuchElementException error, and a local error is passed on without
	 * trying remote.
	 */
	@Override public Observable<CourseRecordResponse> courseRecord(CourseRecordParams params) {
		return Observable.concat(localDataSource.courseRecord(params), remoteDataSource.courseRecord(params).doOnNext(new Consumer<CourseRecordResponse>() {
			@Override public void accept(CourseRecordResponse courseRecordResponse) throws Exception {

			}
		})).compose(RxTransformerHelper.<CourseRecordResponse>ioToUI()).firstOrError().toObservable(); }

	/**
	 * Same local-then-remote, first-item-wins pipeline as courseRecord, applied to cancelling a
	 * switch.
	 */
	@Override public Observable<CancelSwitchResponse> cancelSwitch(CancelSwitchParams params) {
		return Observable.concat(localDataSource.cancelSwitch(params), remoteDataSource.cancelSwitch(params).doOnNext(new Consumer<CancelSwitchResponse>() {
			@Override public void accept(CancelSwitchResponse cancelSwitchResponse) throws Exception {

			}
		})).compose(RxTransformerHelper.<CancelSwitchResponse>ioToUI()).firstOrError().toObservable(); }

	/**
	 * Same pipeline as courseRecord; the caller gets exactly one eligibility response or one
	 * error.
	 */
	@Override public Observable<IsCanSwitchResponse> isCanSwitch(IsCanSwitchParams params) {
		return Observable.concat(localDataSource.isCanSwitch(params), remoteDataSource.isCanSwitch(params).doOnNext(new Consumer<IsCanSwitchResponse>() {
			@Override public void accept(IsCanSwitchResponse isCanSwitchResponse) throws Exception {

			}
		})).compose(RxTransformerHelper.<IsCanSwitchResponse>ioToUI()).firstOrError().toObservable(); }

	/**
	 * Same pipeline as courseRecord, for a class's student list.
	 */
	@Override public Observable<ClassStudentsResponse> classStudents(ClassStudentsParams params) {
		return Observable.concat(localDataSource.classStudents(params), remoteDataSource.classStudents(params).doOnNext(new Consumer<ClassStudentsResponse>() {
			@Override public void accept(ClassStudentsResponse classStudentsResponse) throws Exception {

			}
		})).compose(RxTransformerHelper.<ClassStudentsResponse>ioToUI()).firstOrError().toObservable(); }

	/**
	 * Same pipeline as courseRecord, for creating a switch; if the local source emits, the remote
	 * addSwitch is never subscribed.
	 */
	@Override public Observable<AddSwitchResponse> addSwitch(AddSwitchParams params) {
		return Observable.concat(localDataSource.addSwitch(params), remoteDataSource.addSwitch(params).doOnNext(new Consumer<AddSwitchResponse>() {
			@Override public void accept(AddSwitchResponse addSwitchResponse) throws Exception {

			}
		})).compose(RxTransformerHelper.<AddSwitchResponse>ioToUI()).firstOrError().toObservable(); }
}
