/*
 * Bundles the get-draws and join-draw use cases into one holder that adds no logic of its own.
 */
package ir.privilor.lucky_draw_domain.use_cases

import ir.privilor.lucky_draw_domain.use_cases.get_lucky_draws.GetLuckyDrawsUseCase
import ir.privilor.lucky_draw_domain.use_cases.join_lucky_draw.JoinLuckyDrawUseCase

class LuckyDrawUseCases(
    val getLuckyDrawsUseCase: GetLuckyDrawsUseCase,
    val joinLuckyDrawUseCase: JoinLuckyDrawUseCase
)
