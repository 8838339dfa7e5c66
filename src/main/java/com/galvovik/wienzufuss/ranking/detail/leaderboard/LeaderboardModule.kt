package com.galvovik.wienzufuss.ranking.detail.leaderboard

import androidx.activity.q_2
import androidx.navigation.y_2
import coil.d_2
import com.galvovik.wienzufuss.core.repo.RankingRepository
import images.ImageLoaderWrapper
import kotlin.reflect.KClass
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import support.ViewModelDefinitions

// Registers the leaderboard fragment, its view model and the image loader wrapper.
val leaderboardModule = q_2.L(false, { module ->
  val fragmentOptions = module.makeOptions(false)
  val scopeQualifier = module.rootScopeQualifier
  val secondaryTypes = emptyList<KClass<*>>()
  val kind = Kind.Factory
  val fragmentDefinition = BeanDefinition(scopeQualifier,
      LeaderboardFragment::class,
      { _ ->
        LeaderboardFragment()
      }, kind,
      secondaryTypes, fragmentOptions)
  val definitions = module.definitions
  y_2.d(definitions, fragmentDefinition)
  val viewModelOptions = module.makeOptions(false)
  val viewModelDefinition = BeanDefinition(scopeQualifier,
      LeaderboardViewModel::class,
      { parameters ->
        LeaderboardViewModel((this.a(null,
            RankingRepository::class,
            null) as RankingRepository),
            parameters[0],
            parameters[1])
      }, kind,
      secondaryTypes, viewModelOptions)
  y_2.d(definitions, viewModelDefinition)
  ViewModelDefinitions.setIsViewModel(viewModelDefinition)
  val wrapperOptions = module.makeOptions(false)
  y_2.d(definitions, BeanDefinition(scopeQualifier,
      ImageLoaderWrapper::class,
      { (imageLoader: d_2) ->
        ImageLoaderWrapper(imageLoader)
      }, kind,
      secondaryTypes, wrapperOptions))
}, 3)
