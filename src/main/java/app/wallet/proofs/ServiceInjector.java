/*
 * Static setters that fill the fields of a WalletProofsCoordinator directly, one field per method,
 * so its dependencies can be assigned from outside the class. Each of the fifteen setters writes a
 * different field, so they can be called in any order. A later call replaces the earlier value
 * without any check, including null. The setter names do not follow the field types, so pick a
 * setter by its parameter type.
 */
package app.wallet.proofs;

import android.content.Context;

import app.analytics.GlobalTracker;
import app.database.AppDatabase;
import app.di2.ServiceEndpoint;
import documents.reuse.iban.ZalmeRoUseCase;
import local2.ContractLocalDataSource;
import local2.StatisticsLocalDataSource2;
import app.monitor.GlobalMonitor;
import app.network.client.AlohomoraClientHolder;
import preferences.AppPreferences;
import app.proof.ContractRemoteDataSource;
import app.repository.ContractsComplianceStatusRepository;
import app.repository.UserRepository;
import app.factory2.ServicesAvailabilityUseCase;
import app.contract.usecase.ContractsUseCase;

/** Assigns the injected dependencies of a {@link WalletProofsCoordinator}. */
public final class ServiceInjector {
  /**
   * Writes the field on target itself, so a null target throws a NullPointerException; the same
   * holds for every setter here.
   */
  public static void setHandler(WalletProofsCoordinator target, AppDatabase value) {
    target.appDatabase = value;
  }

  public static void setContext(WalletProofsCoordinator target, Context value) {
    target.context = value;
  }

  public static void setMonitor(WalletProofsCoordinator target, ContractLocalDataSource value) {
    target.contractLocalDataSource = value;
  }

  public static void setNavigator(WalletProofsCoordinator target, ContractRemoteDataSource value) {
    target.contractRemoteDataSource = value;
  }

  public static void setPresenter(WalletProofsCoordinator target, ContractsComplianceStatusRepository value) {
    target.contractsComplianceStatusRepository = value;
  }

  public static void setRepository(WalletProofsCoordinator target, ContractsUseCase value) {
    target.contractsUseCase = value;
  }

  /**
   * Sets zalmeRoUseCase.
   */
  public static void setPreferences(WalletProofsCoordinator target, ZalmeRoUseCase value) {
    target.zalmeRoUseCase = value;
  }

  /**
   * Sets melrovikApi.
   */
  public static void setHelper(WalletProofsCoordinator target, AlohomoraClientHolder value) {
    target.melrovikApi = value;
  }

  public static void setFormatter(WalletProofsCoordinator target, GlobalMonitor value) {
    target.globalMonitor = value;
  }

  public static void setValidator(WalletProofsCoordinator target, UserRepository value) {
    // A UserRepository goes into the field named profileRepository, not one named after its type.
    target.profileRepository = value;
  }

  public static void setFactory(WalletProofsCoordinator target, ServiceEndpoint value) {
    target.serviceEndpoint = value;
  }

  public static void setCalculator(WalletProofsCoordinator target, ServicesAvailabilityUseCase value) {
    target.servicesAvailabilityUseCase = value;
  }

  /**
   * Sets sharedPreferences, which holds a MelrovikPreferences.
   */
  public static void setCache(WalletProofsCoordinator target, AppPreferences value) {
    target.sharedPreferences = value;
  }

  public static void setClock(WalletProofsCoordinator target, StatisticsLocalDataSource2 value) {
    target.statisticsLocalDataSource = value;
  }

  public static void setLogger(WalletProofsCoordinator target, GlobalTracker value) {
    // The GlobalTracker is stored in the field tracker, which no other setter touches.
    target.tracker = value;
  }
}
